// Stand-in for firebase-database-collection's ImmutableSortedMap (not served): its builder's key translator.
package com.google.firebase.database.collection;

public final class ImmutableSortedMap {

    public static final class Builder {
        /** Maps a key of one type to a key of another. */
        public interface KeyTranslator<C, D> {
            D translate(C key);
        }

        private Builder() {
        }
    }

    private ImmutableSortedMap() {
    }
}
