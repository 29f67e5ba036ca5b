package app.jalvilin

/** What [ShareHelper.shareImage] does with the file it made: [ImageKind] saves it to the gallery, [VideoKind] shares it. */
interface FileAction

object ImageKind : FileAction

object VideoKind : FileAction

/** The invite poster's save kind under the name PosterLoader calls. */
object PosterCover {
    val instance: FileAction = ImageKind
}

/** The invite poster's share kind under the name PosterLoaderTyped calls. */
object PosterFrame {
    val instance: FileAction = VideoKind
}
