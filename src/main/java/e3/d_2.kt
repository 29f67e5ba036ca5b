package e3

import kotlinx.coroutines.CoroutineScope

/** The workshop's coroutine scope type (O.d_2.z gives the composition's scope by delegation). */
interface d_2 : scopes.LoadScope
