/*
 * Drives the installation-ID background tasks against a Server subclass of the service client that
 * records each call as a string and returns fixed responses. One FirebaseInstallations instance is
 * shared across the steps of a test. Each step therefore starts from the entry, cachedFid and
 * listener lists that the previous step left behind: registration, token refresh, a rejected
 * refresh, and deletion. FidTaskResolver and other InstallationStateListener objects in the
 * listeners list are handed each new entry or failure, while the catch_ list receives changed IDs.
 */
package app.fid.installations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.local.PersistedInstallation;
import com.google.firebase.installations.local.PersistedInstallationEntry;
import com.google.firebase.installations.remote.FirebaseInstallationServiceClient;
import com.google.firebase.installations.remote.InstallationResponse;
import com.google.firebase.installations.remote.TokenResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InstallationsTasksTest {

    /** Answers the installations service calls here, as the server would. */
    static class Server extends FirebaseInstallationServiceClient {
        /**
         * Every overridden call appends a line here, so tests can check which calls happened, in
         * what order and with which arguments.
         */
        final List<String> calls = new ArrayList<>();
        /**
         * Only generateAuthToken reads this code, which lets a test switch refresh replies to a
         * rejection partway through.
         */
        TokenResult.ResponseCode tokenCode = TokenResult.ResponseCode.OK;

        Server() {
            // The second argument is a lambda that supplies null.
            super(RuntimeEnvironment.getApplication(), () -> null);
        }

        @Override
        public InstallationResponse createFirebaseInstallation(String apiKey, String fid, String project, String appId, String iid) {
            calls.add("create " + fid);
            // Registration always answers with the fixed ID "server-fid" and a first token,
            // whatever ID the client sent.
            return InstallationResponse.builder().setFid("server-fid").setRefreshToken("refresh").setResponseCode(InstallationResponse.ResponseCode.OK)
                    .setAuthToken(TokenResult.builder().setToken("token1").setTokenExpirationTimestamp(7200).setResponseCode(TokenResult.ResponseCode.OK).build()).build();
        }

        @Override
        public TokenResult generateAuthToken(String apiKey, String fid, String project, String refreshToken) {
            calls.add("token " + fid + " " + refreshToken);
            return TokenResult.builder().setToken("token2").setTokenExpirationTimestamp(3600).setResponseCode(tokenCode).build();
        }

        @Override
        public void deleteFirebaseInstallation(String apiKey, String fid, String project, String refreshToken) {
            calls.add("delete " + apiKey + " " + fid + " " + project + " " + refreshToken);
        }
    }

    /**
     * Builds a registered entry whose token expiry and creation time are both zero, so its token
     * already counts as expired and any refresh has to go to the server.
     */
    private static PersistedInstallationEntry registered(String fid) {
        return PersistedInstallationEntry.builder().setFirebaseInstallationId(fid).setRefreshToken("refresh").setAuthToken("old")
                .setRegistrationStatus(PersistedInstallation.RegistrationStatus.REGISTERED).setExpiresInSecs(0).setTokenCreationEpochInSecs(0).build();
    }

    @Test
    public void refreshRegistersNotifiesAndResolves() {
        Server server = new Server();
        FirebaseInstallations installations = new FirebaseInstallations(server, "key", "project", "app");
        List<String> changed = new ArrayList<>();
        installations.catch_.add(changed::add);
        TaskCompletionSource<String> id = new TaskCompletionSource<>();
        installations.listeners.add(new FidTaskResolver(id));

        // a new installation gets an ID, which resolves the task, and is registered; the server's ID replaces it
        new BackgroundTaskRunnable(installations, false).run();
        // The client-generated ID is read back from the recorded create call, because the test
        // cannot know it in advance.
        String generated = server.calls.get(0).substring("create ".length());
        // The resolver completes with the generated ID, before the server's ID replaces it in the
        // entry.
        assertEquals(generated, id.getTask().getResult());
        assertTrue(installations.entry.isRegistered());
        assertEquals("server-fid", installations.entry.getFirebaseInstallationId());
        assertEquals("token1", installations.entry.getAuthToken());
        // The ID-change listener has fired exactly once, with the server's ID.
        assertEquals(List.of("server-fid"), changed);
        assertEquals("server-fid", installations.cachedFid);

        // a valid token needs no call; forced, the token is fetched again and the ID stays
        new FidRefreshTask(installations, false).run();
        assertEquals(1, server.calls.size());
        new FidRefreshTask(installations, true).run();
        assertEquals("token server-fid refresh", server.calls.get(1));
        assertEquals("token2", installations.entry.getAuthToken());
        // The forced refresh kept the same ID, so no further ID-change notification was sent.
        assertEquals(1, changed.size());

        // an expired token the server rejects: the ID is gone, the waiting listener gets the IOException
        installations.entry = registered("fid-2");
        server.tokenCode = TokenResult.ResponseCode.AUTH_ERROR;
        List<Exception> failures = new ArrayList<>();
        // This listener keeps every failure it is given and returns false from handleEntry.
        installations.listeners.add(new InstallationStateListener() {
            public boolean handleException(Exception e) { return failures.add(e); }
            public boolean handleEntry(PersistedInstallationEntry entry) { return false; }
        });
        new FidRefreshTask(installations, false).run();
        assertTrue(installations.entry.isNotGenerated());
        assertNull(installations.cachedFid);
        assertTrue(failures.get(0) instanceof IOException);
    }

    @Test
    public void deleteCallsTheServerOnlyForARegisteredEntry() throws Exception {
        Server server = new Server();
        FirebaseInstallations installations = new FirebaseInstallations(server, "key", "project", "app");
        // The entry and cachedFid are set by hand so that deletion starts from a registered state.
        installations.entry = registered("fid-1");
        installations.cachedFid = "fid-1";
        new FidDeleteCallable(installations).call();
        // The delete call carries the API key, ID, project and refresh token, in the order Server
        // records them.
        assertEquals(List.of("delete key fid-1 project refresh"), server.calls);
        assertTrue(installations.entry.isNotGenerated());
        assertNull(installations.cachedFid);

        // The entry is no longer registered, so a second delete makes no server call.
        new FidDeleteCallable(installations).call();
        assertEquals(1, server.calls.size());
    }

    @Test
    public void resolverCompletesOnlyOnAFinalState() {
        TaskCompletionSource<String> id = new TaskCompletionSource<>();
        FidTaskResolver resolver = new FidTaskResolver(id);
        // Neither a failure nor the empty INSTANCE entry counts as final, so the resolver returns
        // false and leaves the task open.
        assertFalse(resolver.handleException(new IOException()));
        assertFalse(resolver.handleEntry(PersistedInstallationEntry.INSTANCE));
        assertFalse(id.getTask().isComplete());
        // A registered entry completes the task with its ID even though it carries an error, and
        // handleEntry returns true.
        assertTrue(resolver.handleEntry(registered("fid-1").withFisError("bad")));
        assertEquals("fid-1", id.getTask().getResult());
    }
}
