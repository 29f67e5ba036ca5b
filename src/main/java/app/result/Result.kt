package app.result

/*
 * The image loader's state as TextUpdater kind 8 reads it: `s instanceof Success` is stored into
 * ImagePanel's loadFailed, so Success names the failed state, the one
 * app.image.view.RemoteImage reports when an image does not load.
 */
interface Result

/**
 * It carries no data. Only its type is tested, and an instance means the image failed.
 */
class Success : Result
