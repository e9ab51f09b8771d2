// Stand-in for AppUpdater's com.github.javiersantos.appupdater.objects.GitHub (JitPack only, not served):
// a GitHub user and repository whose latest release is checked.
package com.github.javiersantos.appupdater.objects;

public class GitHub {
    private final String gitHubUser;
    private final String gitHubRepo;

    public GitHub(String gitHubUser, String gitHubRepo) {
        this.gitHubUser = gitHubUser;
        this.gitHubRepo = gitHubRepo;
    }

    public String getGitHubUser() {
        return gitHubUser;
    }

    public String getGitHubRepo() {
        return gitHubRepo;
    }

    /** Both names given and not empty. */
    public static Boolean isGitHubValid(GitHub gitHub) {
        return gitHub != null && gitHub.gitHubUser != null && !gitHub.gitHubUser.isEmpty()
                && gitHub.gitHubRepo != null && !gitHub.gitHubRepo.isEmpty();
    }
}
