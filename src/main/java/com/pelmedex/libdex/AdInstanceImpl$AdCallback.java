package com.pelmedex.libdex;

/**
 * The callback that every public call of AdInstanceImpl takes. No job calls a member of it yet.
 */
public interface AdInstanceImpl$AdCallback {
}
