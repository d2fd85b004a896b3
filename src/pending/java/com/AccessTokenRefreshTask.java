/*
 * Applies a finished token refresh as a callback: a() reads the refresh result and checks that the
 * manager still holds a token whose i value matches the refreshed one. It then builds a
 * replacement AccessToken and passes it to the manager. Each field of the new token comes from the
 * result or from this task's permission sets when those are present, and otherwise from the old
 * token. The d flag of tokenManager is set to false on every exit path, including exceptions, so a
 * later refresh is not blocked.
 */
package com;

import com.facebook.AccessToken;

import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AccessTokenRefreshTask implements com.facebook.f.a {
    public final com.facebook.b.d refreshResult;
    public final AccessToken accessToken;
    public final AtomicBoolean permissionsCallSucceeded;
    public final HashSet permissions;
    public final HashSet declinedPermissions;
    public final HashSet expiredPermissions;
    public final com.facebook.b tokenManager;

    public AccessTokenRefreshTask(com.facebook.b.d request, AccessToken accessToken, AtomicBoolean atomicBoolean, HashSet hashSet, HashSet hashSet2, HashSet hashSet3, com.facebook.b tokenCachingStrategy) {
        this.refreshResult = request;
        this.accessToken = accessToken;
        this.permissionsCallSucceeded = atomicBoolean;
        this.permissions = hashSet;
        this.declinedPermissions = hashSet2;
        this.expiredPermissions = hashSet3;
        this.tokenManager = tokenCachingStrategy;
    }

    @Override // com.facebook.f.a
    public final void a() {
        AccessToken accessToken = this.accessToken;
        AtomicBoolean atomicBoolean = this.permissionsCallSucceeded;
        AtomicBoolean refreshInProgress = this.tokenManager.d;
        com.facebook.b.d result = this.refreshResult;
        String newToken = result.a;
        int expiresAt = result.b;
        Long dataAccessExpirationTime = result.d;
        String graphDomain = result.e;
        try {
            com.facebook.b.a managerCompanion = com.facebook.b.f;
            // A cleared current token leaves nothing to update, so the task only resets the flag.
            if (managerCompanion.a().c == null) {
                refreshInProgress.set(false);
                return;
            }
            AccessToken currentToken = managerCompanion.a().c;
            // Comparing the i values discards a result whose token has since been replaced by a
            // different one.
            if (!Objects.equals(currentToken == null ? null : currentToken.i, accessToken.i)) {
                refreshInProgress.set(false);
                return;
            }
            // With no successful permission call, no new token string and a zero b value, the
            // result carries nothing to apply.
            if (!atomicBoolean.get() && newToken == null && expiresAt == 0) {
                refreshInProgress.set(false);
                return;
            }
            Date expires = accessToken.a;
            // b is read as absolute seconds; c, checked only when b is 0, is added to the current
            // time. Example: c = 3600 gives now plus 3,600,000 ms. When both are 0 the old expiry
            // is kept, and multiplying by 1000L widens to long before the product is formed.
            if (result.b != 0) {
                expires = new Date(result.b * 1000L);
            } else if (result.c != 0) {
                long now = new Date().getTime();
                expires = new Date(result.c * 1000L + now);
            }
            Object companion = AccessToken.l;
            String token = newToken == null ? accessToken.e : newToken;
            String applicationId = accessToken.h;
            String userId = accessToken.i;
            Set grantedSet;
            // The three permission sets come from this task only when permissionsCallSucceeded is
            // true; otherwise all three come from the old token.
            if (atomicBoolean.get()) {
                grantedSet = this.permissions;
            } else {
                grantedSet = accessToken.b;
            }
            Set declinedSet;
            if (atomicBoolean.get()) {
                declinedSet = this.declinedPermissions;
            } else {
                declinedSet = accessToken.c;
            }
            Set expiredSet;
            if (atomicBoolean.get()) {
                expiredSet = this.expiredPermissions;
            } else {
                expiredSet = accessToken.d;
            }
            w1 source = accessToken.f;
            Date lastRefresh = new Date();
            Date dataAccessExpiration;
            if (dataAccessExpirationTime != null) {
                dataAccessExpiration = new Date(dataAccessExpirationTime * 1000L);
            } else {
                dataAccessExpiration = accessToken.j;
            }
            String domain = graphDomain == null ? accessToken.k : graphDomain;
            AccessToken newAccessToken = new AccessToken(token, applicationId, userId, (Collection) grantedSet, (Collection) declinedSet, (Collection) expiredSet, source, expires, lastRefresh, dataAccessExpiration, domain);
            managerCompanion.a().c(newAccessToken, true);
            refreshInProgress.set(false);
        } catch (Throwable th) {
            refreshInProgress.set(false);
            throw th;
        }
    }
}
