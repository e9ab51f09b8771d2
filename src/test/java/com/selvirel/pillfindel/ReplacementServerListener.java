/*
 * Starts one ReplacementServer when the test run begins, keeps it in server, and stops it when the
 * run finishes, so every test class in the run uses the same server.
 */
package com.selvirel.pillfindel;

import org.junit.runner.Description;
import org.junit.runner.Result;
import org.junit.runner.notification.RunListener;

import server.ReplacementServer;

/**
 * Runs the replacement server for a test run, Start's too: surefire (pom.xml, listener) calls it
 * before any test loads the app's Application, which reads the base URLs the server sets.
 */
public class ReplacementServerListener extends RunListener {
    public ReplacementServer server;

    @Override
    public void testRunStarted(Description description) throws Exception {
        server = ReplacementServer.start();
    }

    @Override
    public void testRunFinished(Result result) {
        server.stop();
    }
}
