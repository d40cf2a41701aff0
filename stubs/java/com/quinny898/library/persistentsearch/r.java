// Stand-in for the persistent search library's search listener:
// a() opened, b() closed, c() cleared, a(String) the text typed.
package com.quinny898.library.persistentsearch;

public interface r {
    void a();

    void b();

    void c();

    void a(String text);
}
