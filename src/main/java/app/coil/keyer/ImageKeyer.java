package app.coil.keyer;

import coil3.request.m;
import coil3.t;

public final class ImageKeyer implements RequestKeyer<t> {
    @Override
    public final String key(t data, m options) {
        return data.a;
    }
}
