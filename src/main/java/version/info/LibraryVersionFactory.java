/*
 * Firebase component factory that builds a LibraryVersion for a fixed library name. The version is
 * computed on each create call by passing the container's Context to the supplied extractor.
 */
package version.info;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.platforminfo.LibraryVersionComponent;

public final class LibraryVersionFactory implements ComponentFactory {

    public final String libraryName;
    public final LibraryVersionComponent.VersionExtractor extractor;

    public LibraryVersionFactory(String libraryName, LibraryVersionComponent.VersionExtractor extractor) {
        this.libraryName = libraryName;
        this.extractor = extractor;
    }

    @Override
    public final Object create(ComponentContainer container) {
        String version = this.extractor.extract(container.get(Context.class));
        // Name comes first and version second, the same order as the getters in LibraryVersion.
        return new AutoValue_LibraryVersion(libraryName, version);
    }

}
