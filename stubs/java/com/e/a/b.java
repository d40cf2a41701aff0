// Stand-in for the animation library's animator listener: b start, a end, c cancel, d repeat.
package com.e.a;

public interface b {
    void b(a_2 animator);

    void a(a_2 animator);

    void c(a_2 animator);

    void d(a_2 animator);
}
