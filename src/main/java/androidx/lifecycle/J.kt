@file:JvmName("J")

package androidx.lifecycle

/** The obfuscated ViewModelKt the decompiled handlers call: J.j(vm) = vm.viewModelScope. */
@JvmName("j")
fun viewModelScopeOf(viewModel: ViewModel) = viewModel.viewModelScope
