// Stand-in for Crashlytics' report model (firebase-crashlytics, not served): the report type and its thread entries.
package com.google.firebase.crashlytics.internal.model;

public class CrashlyticsReport {

    public static final class Session {
        public static final class Event {
            public static final class Application {
                public static final class Execution {
                    public static final class Thread {
                        public final String name;
                        public final int importance;
                        public final ImmutableList<Frame> frames;

                        Thread(String name, int importance, ImmutableList<Frame> frames) {
                            this.name = name;
                            this.importance = importance;
                            this.frames = frames;
                        }

                        public static Builder builder() {
                            return new Builder();
                        }

                        public static final class Builder {
                            private String name;
                            private int importance;
                            private ImmutableList<Frame> frames;

                            public Builder setName(String name) {
                                this.name = name;
                                return this;
                            }

                            public Builder setImportance(int importance) {
                                this.importance = importance;
                                return this;
                            }

                            public Builder setFrames(ImmutableList<Frame> frames) {
                                this.frames = frames;
                                return this;
                            }

                            public Thread build() {
                                // Builds even when a value was never set, leaving null or zero;
                                // the Crashlytics builder, generated by AutoValue, throws
                                // IllegalStateException naming the missing properties.
                                return new Thread(name, importance, frames);
                            }
                        }

                        /** One stack frame: program counter and symbol. */
                        public static final class Frame {
                            /**
                             * Only pc and symbol here; the Crashlytics frame also carries file,
                             * offset and importance.
                             */
                            public final long pc;
                            public final String symbol;

                            public Frame(long pc, String symbol) {
                                this.pc = pc;
                                this.symbol = symbol;
                            }
                        }
                    }
                }
            }
        }
    }
}
