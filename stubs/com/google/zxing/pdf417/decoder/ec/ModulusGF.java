// Stand-in for zxing's pdf417 ModulusGF (zxing core, whose members are package-private; the build leaves the jar's
// class out): arithmetic modulo a prime over exp/log tables, with the app's ModulusPoly as its zero.
package com.google.zxing.pdf417.decoder.ec;

import app.fid.installations.ModulusPoly;

/**
 * Only multiplies; zxing's also adds, subtracts and inverts.
 */
public final class ModulusGF {

    public final int try_; // the modulus
    public final ModulusPoly for_; // the zero polynomial
    public final int[] exp;
    public final int[] log;

    public ModulusGF(int modulus, int generator) {
        try_ = modulus;
        exp = new int[modulus];
        log = new int[modulus];
        int x = 1;
        for (int i = 0; i < modulus; i++) {
            exp[i] = x;
            x = (x * generator) % modulus;
        }
        for (int i = 0; i < modulus - 1; i++) {
            log[exp[i]] = i;
        }
        for_ = new ModulusPoly(this, new int[]{0});
    }

    /** a times b modulo the modulus. */
    public int for_(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        return exp[(log[a] + log[b]) % (try_ - 1)];
    }
}
