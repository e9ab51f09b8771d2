/*
 * Firebase component factory, shared through INSTANCE, that builds a DefaultUserAgentPublisher
 * from the container's set of LibraryVersion components together with the global version
 * registrar.
 */
package version.info;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;
import com.google.firebase.platforminfo.GlobalLibraryVersionRegistrar;

public final class UserAgentPublisherFactory implements ComponentFactory {

    public static final UserAgentPublisherFactory INSTANCE = new UserAgentPublisherFactory();

    @Override
    public final Object create(ComponentContainer container) {
        return new DefaultUserAgentPublisher(container.setOf(LibraryVersion.class), GlobalLibraryVersionRegistrar.getInstance());
    }

}
