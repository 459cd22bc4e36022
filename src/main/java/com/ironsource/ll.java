/*
 * Declares eight callback methods returning CallbackResult; three overloads take an
 * IronSourceError or an r1 event.
 */
package com.ironsource;

import com.ironsource.mediationsdk.logger.IronSourceError;

import unnamed.CallbackResult;

public interface ll {
    CallbackResult a();

    CallbackResult a(IronSourceError error);

    CallbackResult a(r1 event);

    CallbackResult b();

    CallbackResult b(IronSourceError error);

    CallbackResult c();

    CallbackResult d();

    CallbackResult e();
}
