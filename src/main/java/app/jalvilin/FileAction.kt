package app.jalvilin

/** What [ShareHelper.shareImage] does with the file it made: [ImageKind] saves it to the gallery, [VideoKind] shares it. */
interface FileAction

/**
 * Stateless markers, told apart by identity.
 */
object ImageKind : FileAction

object VideoKind : FileAction

/** The invite poster's save kind under the name PosterLoader calls. */
object PosterCover {
    /**
     * The same object as ImageKind, so the poster is saved exactly as a result image is.
     */
    val instance: FileAction = ImageKind
}

/** The invite poster's share kind under the name PosterLoaderTyped calls. */
object PosterFrame {
    /**
     * The same object as VideoKind, so the poster goes through the same share path.
     */
    val instance: FileAction = VideoKind
}

/** The generation result's save target (ShareToAppTask): the in-app path, saving to the gallery as [ImageKind] does. */
val AppShareTarget: FileAction get() = ImageKind

/** The generation result's share target (ShareToSystemTask): the system chooser, as [VideoKind] opens. */
val SystemShareTarget: FileAction get() = VideoKind
