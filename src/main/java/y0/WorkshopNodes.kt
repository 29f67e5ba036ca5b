package y0

/* The node constructor and setter types of the home's ComposeUiNodeSetters: n_2 = Function0, h_2 = Function2. */
interface n_2 : Function0<Any?>
interface h_2 : Function2<Any?, Any?, Unit>
