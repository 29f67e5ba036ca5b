package navigation

/** The type NavHolder.current has (VoiceInputLambda reads it and does not use it). */
class NavController
