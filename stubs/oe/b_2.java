// Stand-in for kotlinx.coroutines' DisposableHandle (obfuscated name oe.b_2).
package oe;

public interface b_2 {
}
