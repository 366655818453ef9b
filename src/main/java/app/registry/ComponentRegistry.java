/*
 * Holds a placeholder registration shared by every instance, plus a per-instance map keyed by k_2
 * and an atomic reference to a current key, which starts as null.
 */
package app.registry;

import P1.i_2;
import P1.r_2;

import b2.d_2;

import j2.k_2;

import v.a_2;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class ComponentRegistry {
    /**
     * A single static instance is built once, with Object.class for all three type arguments and a
     * one-element list.
     */
    public static final r_2<?, ?, ?> EMPTY_REGISTRATION = new r_2<>(Object.class, Object.class, Object.class,
            Collections.singletonList(new i_2<>(Object.class, Object.class, Object.class,
                    Collections.emptyList(), new d_2<>(), null)), null);
    public final a_2<k_2, r_2<?, ?, ?>> providers = new a_2<>();
    public final AtomicReference<k_2> currentKey = new AtomicReference<>();
}
