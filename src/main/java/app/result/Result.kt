package app.result

/*
 * The image loader's request result as TextUpdater kind 8 reads it (Success or not). The loader
 * library of ImagePanel is not in the build yet; these two types carry its result until it is.
 */
interface Result

class Success : Result
