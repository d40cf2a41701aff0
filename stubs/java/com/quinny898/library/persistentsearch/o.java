// Stand-in for the persistent search library's menu button listener.
package com.quinny898.library.persistentsearch;

public interface o {
    void a();
}
