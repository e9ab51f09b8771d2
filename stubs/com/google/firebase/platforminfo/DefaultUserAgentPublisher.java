// Stand-in for firebase-common's DefaultUserAgentPublisher (its constructor is package-private; the build leaves the
// jar's class out): joins the app's library versions and the registered ones as "name/version" words.
package com.google.firebase.platforminfo;

import java.util.Set;

public class DefaultUserAgentPublisher implements UserAgentPublisher {
    private final Set<version.info.LibraryVersion> versions;
    private final GlobalLibraryVersionRegistrar registrar;

    public DefaultUserAgentPublisher(Set<version.info.LibraryVersion> versions, GlobalLibraryVersionRegistrar registrar) {
        this.versions = versions;
        this.registrar = registrar;
    }

    @Override
    public String getUserAgent() {
        StringBuilder agent = new StringBuilder();
        for (version.info.LibraryVersion v : versions) {
            agent.append(agent.length() == 0 ? "" : " ").append(v.getLibraryName()).append('/').append(v.getVersion());
        }
        for (LibraryVersion v : registrar.getRegisteredVersions()) {
            agent.append(agent.length() == 0 ? "" : " ").append(v.getLibraryName()).append('/').append(v.getVersion());
        }
        return agent.toString();
    }
}
