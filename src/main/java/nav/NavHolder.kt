package nav

/** The navigation controller VoiceInputLambda's appearance form reads and does not use: none is held. */
object NavHolder {
    @JvmField val current: navigation.NavController? = null
}
