/* Stand-in for an obfuscated async HTTP client library (package com.a.a.a, not served by any registry):
   a response handler for binary bodies (images, files). */
package com.a.a.a;

public abstract class i extends c_2 {

    private final String[] mAllowedContentTypes;

    public i() {
        this(null);
    }

    public i(String[] allowedContentTypes) {
        super();
        mAllowedContentTypes = allowedContentTypes;
    }

    public String[] getAllowedContentTypes() {
        return mAllowedContentTypes;
    }
}
