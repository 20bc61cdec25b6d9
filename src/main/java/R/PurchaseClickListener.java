/*
 * Handles taps for two kinds of views, chosen by the kind value passed at construction. For kind 0
 * the target is a PurchaseErrorReporter and the payload a SKU string: it looks up cached
 * SkuDetails in the BillingManager, then either reconnects or runs a chain of checks on the
 * billing connection. If those pass, it builds a request Bundle, waits up to 5000 ms for the buy
 * response and starts ProxyBillingActivity with the returned PendingIntent. Each failing check
 * records its own event code and result through the connection, and a final result whose b field
 * is non-zero makes the manager log and show purchase feedback. For any other kind the target is a
 * MainMenuFragment and the payload a View whose context menu is opened after a logged event and a
 * hit sound.
 */
package R;

import H.g_2;
import H.j_2;
import H.l_2;

import app.license.FirebaseHelper;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.lorvoro.mozhi101.shared.MPAppSession;
import com.google.android.gms.internal.play_billing.B0_2;
import com.google.android.gms.internal.play_billing.o_2;

import difficulty.DifficultyKeys;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.menu.MainMenuFragment;

import org.json.JSONObject;

import helpers.LessonsPopup;

/**
 * Shared click handler: kind 0 launches the billing flow for a SKU,
 * any other kind logs the info click and opens the view's context menu.
 */
public final class PurchaseClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 runs the purchase launch, and any other value runs the
     * info-menu path.
     */
    public final int kind;
    /**
     * Cast by onClick according to kind: a PurchaseErrorReporter for kind 0, a MainMenuFragment
     * otherwise. A mismatch only shows up as a ClassCastException when the view is clicked.
     */
    public final Object target;
    /**
     * For kind 0, the SKU string used as the key into the manager's skuDetailsMap; otherwise the
     * View whose context menu is opened.
     */
    public final Object payload;

    /**
     * Parameter order is target, kind, payload, which differs from the field order. Nothing is
     * checked here, so a wrong type for target or payload fails only on click.
     */
    public PurchaseClickListener(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 is matched explicitly; every other kind value falls into default.
        switch (kind) {
            case 0:
                {
                    ((FirebaseHelper) ((PurchaseErrorReporter) target).holder.analytics).logEventNoParams("purchase");
                    PurchaseErrorReporter reporter = (PurchaseErrorReporter) target;
                    LessonsPopup holder = reporter.holder;
                    BillingManager impl = (BillingManager) holder.billing;
                    Activity hostActivity = (Activity) holder.activity;
                    String sku = (String) payload;
                    String productId = reporter.productId;
                    // A fresh reporter with the same popup and product id is built on each click
                    // and handed to the manager, rather than reusing the one stored as target.
                    PurchaseErrorReporter errorReporter = new PurchaseErrorReporter(holder, productId);
                    // A null lookup, such as a SKU whose details have not been loaded, ends the
                    // click after the analytics event with no feedback.
                    SkuDetails details = (SkuDetails) impl.skuDetailsMap.get(sku);
                    if (details != null) {
                        // Assigned before the connection check, so the listener is replaced even
                        // when the click goes down the reconnect path.
                        impl.purchaseListener = errorReporter;
                        if (!impl.connection.a()) {
                            // Not connected: report, give feedback and reconnect
                            impl.logger.logEventNoParams("iap2_purchase_billing_0");
                            impl.showPurchaseFeedback();
                            impl.startConnection();
                        } else {
                            // The list holds exactly one element here, so the multi-SKU checks
                            // below are skipped and skuCopy later has size 1.
                            ArrayList skus = new ArrayList();
                            skus.add(details);
                            boolean hasDetails = !skus.isEmpty();
                            if (!hasDetails) {
                                throw new IllegalArgumentException("Details of the products must be provided.");
                            }
                            if (!hasDetails) {
                                throw null;
                            }
                            if (skus.contains(null)) {
                                throw new IllegalArgumentException("SKU cannot be null.");
                            }
                            // Runs only for more than one SKU. Types must match unless either side
                            // is play_pass_subs, and package names read from each SKU's JSON must
                            // then match too. For example, one subs SKU and one inapp SKU would
                            // throw here.
                            if (skus.size() > 1) {
                                SkuDetails firstDetails = (SkuDetails) skus.get(0);
                                String skuType = firstDetails.getType();
                                int count = skus.size();
                                for (int i = 0; i < count; i++) {
                                    SkuDetails detailsItem = (SkuDetails) skus.get(i);
                                    if (!skuType.equals("play_pass_subs") && !detailsItem.getType().equals("play_pass_subs")
                                            && !skuType.equals(detailsItem.getType())) {
                                        throw new IllegalArgumentException("SKUs should have the same type.");
                                    }
                                }
                                String packageName = BillingManager.json(firstDetails.getOriginalJson()).optString("packageName");
                                int count1 = skus.size();
                                for (int i = 0; i < count1; i++) {
                                    SkuDetails detailsItem = (SkuDetails) skus.get(i);
                                    if (!skuType.equals("play_pass_subs") && !detailsItem.getType().equals("play_pass_subs")
                                            && !packageName.equals(BillingManager.json(detailsItem.getOriginalJson()).optString("packageName"))) {
                                        throw new IllegalArgumentException("All SKUs must have the same package name.");
                                    }
                                }
                            }
                            // Flow fields are filled one by one. b and c stay null and g stays
                            // false, so only a (the package-name flag) can switch on the
                            // extra-params test below.
                            H.c flowParams = new H.c();
                            // True when the first SKU's JSON carries a non-empty packageName. That
                            // alone makes the extra-params test require connection.k; otherwise
                            // the launch stops with event code 18.
                            flowParams.a = hasDetails && !BillingManager.json(((SkuDetails) skus.get(0)).getOriginalJson()).optString("packageName").isEmpty();
                            flowParams.b = null;
                            flowParams.c = null;
                            // Both old-SKU inputs are passed as null, and TextUtils.isEmpty treats
                            // null as empty. So oldState is 0, hasOld is false and the exception
                            // is not thrown.
                            int oldState = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
                            boolean hasOld = !TextUtils.isEmpty(null);
                            if (oldState != 0 && hasOld) {
                                throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                            }
                            // Extra params start with null a and c and a b of 0. b is later read
                            // as prorationMode and written to the bundle only when non-zero.
                            H.b_2 extraParams = new H.b_2();
                            extraParams.a = null;
                            extraParams.b = 0;
                            extraParams.c = null;
                            flowParams.d = extraParams;
                            flowParams.f = new ArrayList(skus);
                            flowParams.g = false;
                            com.google.android.gms.internal.play_billing.c emptyCollection = com.google.android.gms.internal.play_billing.e_2.k;
                            // flowParams.e becomes the skuSet used below. An empty set passes the
                            // ProductDetails check regardless of connection.q, and it also rules
                            // out mode 17.
                            flowParams.e = com.google.android.gms.internal.play_billing.h_2.n;
                            H.a connection = impl.connection;
                            H.d result;
                            BillingManager client;
                            // The labelled blocks stand in for early returns. break l1 jumps to
                            // the final result check, break l2 to the shared connection.c call,
                            // break l3 to the shared failEvent call, and break l4 to building a
                            // failure event from eventCode.
                            l1: {
                                // Without connection.d and its l field, the launch ends with
                                // result l_2.r and event code 12. Unlike the other failure paths,
                                // connection.c is not called with that result.
                                if (connection.d != null && (BillingManager) connection.d.l != null) {
                                    l2: {
                                        B0_2 event;
                                        // This is a second test of connection.a(), separate from
                                        // the one made before validation. When it is false, the
                                        // result is l_2.k with event code 2, and the shared tail
                                        // then calls f and c.
                                        if (!connection.a()) {
                                            result = l_2.k;
                                            event = j_2.a(2, 2, result);
                                        } else {
                                            // skuCopy is a fresh copy of flowParams.f, so the
                                            // Bundle-building loops read the same SKUs, in the
                                            // same order, as validation did.
                                            ArrayList skuCopy = new ArrayList();
                                            skuCopy.addAll(flowParams.f);
                                            com.google.android.gms.internal.play_billing.e_2 skuSet = flowParams.e;
                                            Iterator skuIterator = skuCopy.iterator();
                                            // Only the first SKU supplies the product id and type
                                            // passed to the request tasks. Any further SKUs reach
                                            // the request only through additionalSkus.
                                            SkuDetails firstDetails = (SkuDetails) (skuIterator.hasNext() ? skuIterator.next() : null);
                                            Iterator setIterator = skuSet.iterator();
                                            DifficultyKeys.castElement(setIterator.hasNext() ? setIterator.next() : null);
                                            // getClass() throws NullPointerException if the list
                                            // was empty, before getSku is reached.
                                            firstDetails.getClass();
                                            String productIdValue = firstDetails.getSku();
                                            String skuType = firstDetails.getType();
                                            // A subs SKU needs connection.i; without it the launch
                                            // stops with l_2.m and event code 9. Any other type
                                            // skips this test.
                                            if (!skuType.equals("subs") || connection.i) {
                                                H.a conn;
                                                B0_2 failEvent;
                                                l3: {
                                                    H.b_2 extra;
                                                    int eventCode;
                                                    // Any extra parameter requires connection.k. These
                                                    // are an account id, profile id, original
                                                    // transaction id, non-zero prorationMode, the
                                                    // package-name flag or the personalized-offer flag.
                                                    // Without connection.k the result is l_2.g with
                                                    // event code 18, reported through the shared tail
                                                    // after l4.
                                                    if ((flowParams.b != null || flowParams.c != null || (String) (extra = flowParams.d).c != null || extra.b != 0 || flowParams.a || flowParams.g) && !connection.k) {
                                                        conn = connection;
                                                        client = impl;
                                                        o_2.e("BillingClient",
                                                                "Current client doesn't support extra params for buy intent.");
                                                        result = l_2.g;
                                                        eventCode = 18;
                                                    } else {
                                                        l4: {
                                                            int eventCode2;
                                                            // More than one SKU needs connection.p; otherwise
                                                            // the result is l_2.n with event code 19.
                                                            if (skuCopy.size() > 1 && !connection.p) {
                                                                o_2.e("BillingClient",
                                                                        "Current client doesn't support multi-item purchases.");
                                                                result = l_2.n;
                                                                eventCode2 = 19;
                                                            } else {
                                                                // A non-empty skuSet needs connection.q; otherwise
                                                                // the result is l_2.p with event code 20. An empty
                                                                // set passes whatever connection.q holds.
                                                                if (skuSet.isEmpty() || connection.q) {
                                                                    Activity activity;
                                                                    int eventCode3;
                                                                    Future future;
                                                                    // connection.k chooses the request. When true, a
                                                                    // full Bundle request is sent, using event code 78
                                                                    // on an error response. When false, a g_2 request is
                                                                    // built from the product id and type, using event
                                                                    // code 80.
                                                                    if (connection.k) {
                                                                        // Build the extra-params buy intent request
                                                                        boolean pendingEnabled = connection.l;
                                                                        connection.t.getClass();
                                                                        connection.t.getClass();
                                                                        boolean altBilling = connection.u;
                                                                        String sku2 = productIdValue;
                                                                        String libVersion = connection.b;
                                                                        client = impl;
                                                                        // Each optional key is added only when its value is
                                                                        // set, so absent keys stand for unset values rather
                                                                        // than empty strings or zero.
                                                                        Bundle bundle = new Bundle();
                                                                        bundle.putString("playBillingLibraryVersion", libVersion);
                                                                        int prorationMode = flowParams.d.b;
                                                                        if (prorationMode != 0) {
                                                                            bundle.putInt("prorationMode", prorationMode);
                                                                        }
                                                                        if (!TextUtils.isEmpty(flowParams.b)) {
                                                                            bundle.putString("accountId", flowParams.b);
                                                                        }
                                                                        if (!TextUtils.isEmpty(flowParams.c)) {
                                                                            bundle.putString("obfuscatedProfileId", flowParams.c);
                                                                        }
                                                                        if (flowParams.g) {
                                                                            bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                                                                        }
                                                                        if (!TextUtils.isEmpty(null)) {
                                                                            bundle.putStringArrayList("skusToReplace", new ArrayList(Arrays.asList(new String[]{null})));
                                                                        }
                                                                        if (!TextUtils.isEmpty((String) flowParams.d.a)) {
                                                                            bundle.putString("oldSkuPurchaseToken", (String) flowParams.d.a);
                                                                        }
                                                                        if (!TextUtils.isEmpty(null)) {
                                                                            bundle.putString("oldSkuPurchaseId", null);
                                                                        }
                                                                        if (!TextUtils.isEmpty((String) flowParams.d.c)) {
                                                                            bundle.putString("originalExternalTransactionId", (String) flowParams.d.c);
                                                                        }
                                                                        if (!TextUtils.isEmpty(null)) {
                                                                            bundle.putString("paymentsPurchaseParams", null);
                                                                        }
                                                                        // pendingEnabled and altBilling were read from
                                                                        // connection.l and connection.u before the Bundle
                                                                        // was built. connection.l also selects mode 9 below.
                                                                        if (pendingEnabled) {
                                                                            bundle.putBoolean("enablePendingPurchases", true);
                                                                        }
                                                                        if (altBilling) {
                                                                            bundle.putBoolean("enableAlternativeBilling", true);
                                                                        }
                                                                        boolean listEmpty = skuCopy.isEmpty();
                                                                        H.c paramsCopy = flowParams;
                                                                        String skuTypeCopy = skuType;
                                                                        H.a connFinal;
                                                                        List skuSetRef;
                                                                        SkuDetails firstCopy;
                                                                        // With one validated SKU in skuCopy, this branch
                                                                        // builds the per-SKU lists. The other branch works
                                                                        // from skuSet instead.
                                                                        if (!listEmpty) {
                                                                            ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                                                            ArrayList<String> offerTokens = new ArrayList<>();
                                                                            ArrayList<String> offerIds = new ArrayList<>();
                                                                            activity = hostActivity;
                                                                            ArrayList<Integer> offerTypes = new ArrayList<>();
                                                                            ArrayList<String> docIds = new ArrayList<>();
                                                                            boolean hasOfferToken = false;
                                                                            boolean hasOfferId = false;
                                                                            int hasOfferType = 0;
                                                                            boolean hasDocId = false;
                                                                            // Each list gets one entry per SKU in the same
                                                                            // order, empty strings and zeros included, so
                                                                            // positions line up across lists. A flag records
                                                                            // whether any entry is non-empty and decides whether
                                                                            // that list goes into the bundle. Example: tokens ""
                                                                            // and "abc" give offerTokens ["", "abc"] and
                                                                            // hasOfferToken true, so the list is added.
                                                                            for (Object item : skuCopy) {
                                                                                SkuDetails detailsValue = firstDetails;
                                                                                SkuDetails skuDetailsItem = (SkuDetails) item;
                                                                                H.a connCopy = connection;
                                                                                JSONObject skuJson = BillingManager.json(skuDetailsItem.getOriginalJson());
                                                                                com.google.android.gms.internal.play_billing.e_2 skuSetCopy = skuSet;
                                                                                // skuDetailsToken is handled differently: only
                                                                                // non-empty values are collected, so that list can
                                                                                // be shorter than skuCopy.
                                                                                if (!skuJson.optString("skuDetailsToken").isEmpty()) {
                                                                                    skuDetailsTokens.add(skuJson.optString("skuDetailsToken"));
                                                                                }
                                                                                JSONObject json = skuJson;
                                                                                // Falls back to the key offer_id_token when
                                                                                // offerIdToken is missing or empty.
                                                                                String offerToken = json.optString("offerIdToken");
                                                                                if (offerToken.isEmpty()) {
                                                                                    offerToken = json.optString("offer_id_token");
                                                                                }
                                                                                String offerId = skuJson.optString("offer_id");
                                                                                int offerType = skuJson.optInt("offer_type");
                                                                                String docId = skuJson.optString("serializedDocid");
                                                                                offerTokens.add(offerToken);
                                                                                hasOfferToken |= !TextUtils.isEmpty(offerToken);
                                                                                offerIds.add(offerId);
                                                                                hasOfferId |= !TextUtils.isEmpty(offerId);
                                                                                offerTypes.add(Integer.valueOf(offerType));
                                                                                // hasOfferType is an int used as a flag, with 1
                                                                                // OR-ed in for any non-zero offer_type.
                                                                                hasOfferType |= offerType != 0 ? 1 : 0;
                                                                                hasDocId |= !TextUtils.isEmpty(docId);
                                                                                docIds.add(docId);
                                                                                // Restores the locals copied at the top of the
                                                                                // iteration. The loop body does not change them, so
                                                                                // they leave the loop as they entered.
                                                                                connection = connCopy;
                                                                                firstDetails = detailsValue;
                                                                                skuSet = skuSetCopy;
                                                                            }
                                                                            // Both branches end by setting connFinal, skuSetRef
                                                                            // and firstCopy, which the code after the branches
                                                                            // uses.
                                                                            connFinal = connection;
                                                                            skuSetRef = skuSet;
                                                                            firstCopy = firstDetails;
                                                                            if (!skuDetailsTokens.isEmpty()) {
                                                                                bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                                                            }
                                                                            if (hasOfferToken) {
                                                                                bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                                                                            }
                                                                            if (hasOfferId) {
                                                                                bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                                                                            }
                                                                            if (hasOfferType != 0) {
                                                                                bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                                                                            }
                                                                            if (hasDocId) {
                                                                                bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", docIds);
                                                                            }
                                                                            // SKUs after the first are sent as parallel
                                                                            // additionalSkus and additionalSkuTypes lists. With
                                                                            // two SKUs, index 1 puts one entry into each list.
                                                                            if (skuCopy.size() > 1) {
                                                                                ArrayList<String> additionalSkus = new ArrayList<>(skuCopy.size() - 1);
                                                                                ArrayList<String> additionalSkuTypes = new ArrayList<>(skuCopy.size() - 1);
                                                                                for (int i = 1; i < skuCopy.size(); i++) {
                                                                                    additionalSkus.add(((SkuDetails) skuCopy.get(i)).getSku());
                                                                                    additionalSkuTypes.add(((SkuDetails) skuCopy.get(i)).getType());
                                                                                }
                                                                                bundle.putStringArrayList("additionalSkus", additionalSkus);
                                                                                bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                                                            }
                                                                        } else {
                                                                            connFinal = connection;
                                                                            activity = hostActivity;
                                                                            skuSetRef = skuSet;
                                                                            firstCopy = firstDetails;
                                                                            ArrayList<String> additionalSkus = new ArrayList<>(skuSetRef.size() - 1);
                                                                            ArrayList<String> additionalSkuTypes = new ArrayList<>(skuSetRef.size() - 1);
                                                                            ArrayList<String> skuTokens = new ArrayList<>();
                                                                            ArrayList<String> offerTokensList = new ArrayList<>();
                                                                            ArrayList<String> docIdsList = new ArrayList<>();
                                                                            if (skuSetRef.size() > 0) {
                                                                                DifficultyKeys.castElement(skuSetRef.get(0));
                                                                                throw null;
                                                                            }
                                                                            // This branch adds SKU_OFFER_ID_TOKEN_LIST even when
                                                                            // it is empty, so the connection.n check below
                                                                            // applies to it.
                                                                            bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokensList);
                                                                            if (!skuTokens.isEmpty()) {
                                                                                bundle.putStringArrayList("skuDetailsTokens", skuTokens);
                                                                            }
                                                                            if (!docIdsList.isEmpty()) {
                                                                                bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", docIdsList);
                                                                            }
                                                                            if (!additionalSkus.isEmpty()) {
                                                                                bundle.putStringArrayList("additionalSkus", additionalSkus);
                                                                                bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                                                            }
                                                                        }
                                                                        // Presence of the offer-token list requires
                                                                        // connection.n. Without it the result is l_2.o with
                                                                        // event code 21, and break l3 goes straight to the
                                                                        // shared f and c calls.
                                                                        boolean containsKey = bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST");
                                                                        conn = connFinal;
                                                                        SkuDetails detailsValue;
                                                                        if (containsKey) {
                                                                            if (!conn.n) {
                                                                                result = l_2.o;
                                                                                failEvent = j_2.a(21, 2, result);
                                                                                break l3;
                                                                            }
                                                                            detailsValue = firstCopy;
                                                                        } else {
                                                                            detailsValue = firstCopy;
                                                                        }
                                                                        int hasPackage;
                                                                        // hasPackage records whether skuPackageName was
                                                                        // added and feeds the mode selection below.
                                                                        if (!TextUtils.isEmpty(BillingManager.json(detailsValue.getOriginalJson()).optString("packageName"))) {
                                                                            bundle.putString("skuPackageName", BillingManager.json(detailsValue.getOriginalJson()).optString("packageName"));
                                                                            hasPackage = 1;
                                                                        } else {
                                                                            hasPackage = 0;
                                                                        }
                                                                        if (!TextUtils.isEmpty(null)) {
                                                                            bundle.putString("accountName", null);
                                                                        }
                                                                        // When the host activity was started with a
                                                                        // PROXY_PACKAGE extra, that name and the installed
                                                                        // package's versionName are forwarded. A package
                                                                        // that cannot be found is sent with the version text
                                                                        // "package not found". A null intent only passes a
                                                                        // message to o_2.e.
                                                                        Intent intent = activity.getIntent();
                                                                        if (intent == null) {
                                                                            o_2.e("BillingClient", "Activity's intent is null.");
                                                                        } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                                                            String stringExtra = intent.getStringExtra("PROXY_PACKAGE");
                                                                            bundle.putString("proxyPackage", stringExtra);
                                                                            try {
                                                                                bundle.putString("proxyPackageVersion", conn.e.getPackageManager().getPackageInfo(stringExtra, 0).versionName);
                                                                            } catch (PackageManager.NameNotFoundException ex) {
                                                                                bundle.putString("proxyPackageVersion", "package not found");
                                                                            }
                                                                        }
                                                                        // Precedence trace: connection.q with a non-empty
                                                                        // skuSet gives 17; otherwise connection.o with a
                                                                        // packageName gives 15; otherwise connection.l gives
                                                                        // 9; otherwise 6. For example, q false, o true and
                                                                        // hasPackage 1 give 15.
                                                                        int mode = conn.q && !skuSetRef.isEmpty() ? 17
                                                                                : conn.o && hasPackage != 0 ? 15
                                                                                : conn.l ? 9 : 6;
                                                                        // The task is handed to conn.e with a 5000 ms
                                                                        // argument, and the returned Future is awaited for
                                                                        // at most 5000 ms below.
                                                                        future = conn.e(new H.e_2(conn, mode, sku2, skuTypeCopy, paramsCopy, bundle), 5000L,
                                                                                null, conn.c);
                                                                        eventCode3 = 78;
                                                                    } else {
                                                                        conn = connection;
                                                                        client = impl;
                                                                        activity = hostActivity;
                                                                        future = conn.e(new g_2(conn, productIdValue, skuType, 1), 5000L, null, conn.c);
                                                                        eventCode3 = 80;
                                                                    }
                                                                    try {
                                                                        // A null Future ends the launch with l_2.k and event
                                                                        // code 25, calling f and c directly before break l1.
                                                                        if (future == null) {
                                                                            result = l_2.k;
                                                                            conn.f(j_2.a(25, 2, result));
                                                                            conn.c(result);
                                                                            break l1;
                                                                        }
                                                                        Bundle bundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                                                        // The response code and debug message are read from
                                                                        // the returned Bundle. Any non-zero code becomes the
                                                                        // result built by l_2.a, with event code 23 when a
                                                                        // Bundle came back and the request-specific 78 or 80
                                                                        // when it did not.
                                                                        int responseCode = o_2.a(bundle, "BillingClient");
                                                                        String debugMessage = o_2.c(bundle, "BillingClient");
                                                                        if (responseCode != 0) {
                                                                            o_2.e("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                                                            H.d errorResult = l_2.a(debugMessage, responseCode);
                                                                            conn.f(j_2.a(bundle != null ? 23 : eventCode3, 2, errorResult));
                                                                            conn.c(errorResult);
                                                                            result = errorResult;
                                                                            break l1;
                                                                        }
                                                                        Activity launchActivity;
                                                                        // On a zero code, the PendingIntent stored under
                                                                        // BUY_INTENT is put into an Intent for
                                                                        // ProxyBillingActivity, which is started from the
                                                                        // host activity. Result l_2.j then reaches the final
                                                                        // check through break l1.
                                                                        Intent intent = new Intent(launchActivity = activity, ProxyBillingActivity.class);
                                                                        intent.putExtra("BUY_INTENT", (PendingIntent) bundle.getParcelable("BUY_INTENT"));
                                                                        launchActivity.startActivity(intent);
                                                                    } catch (TimeoutException | CancellationException ex) {
                                                                        o_2.f("BillingClient", "Time out while launching billing flow. Try to reconnect", ex);
                                                                        result = l_2.l;
                                                                        eventCode = 4;
                                                                        break l4;
                                                                    } catch (Exception ex) {
                                                                        o_2.f("BillingClient", "Exception while launching billing flow. Try to reconnect", ex);
                                                                        result = l_2.k;
                                                                        eventCode = 5;
                                                                        break l4;
                                                                    }
                                                                    result = l_2.j;
                                                                    break l1;
                                                                }
                                                                o_2.e("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                                                                result = l_2.p;
                                                                eventCode2 = 20;
                                                            }
                                                            // Codes 19 and 20 are recorded here and break l2, so
                                                            // only connection.c remains to run for them.
                                                            connection.f(j_2.a(eventCode2, 2, result));
                                                            break l2;
                                                        }
                                                    }
                                                    // Reached with eventCode set from the extra-params
                                                    // check (18) and the caught exceptions (4 and 5).
                                                    // The offer-token failure skips this line because it
                                                    // already holds failEvent.
                                                    failEvent = j_2.a(eventCode, 2, result);
                                                }
                                                conn.f(failEvent);
                                                conn.c(result);
                                                break l1;
                                            }
                                            o_2.e("BillingClient", "Current client doesn't support subscriptions.");
                                            result = l_2.m;
                                            event = j_2.a(9, 2, result);
                                        }
                                        connection.f(event);
                                    }
                                    // Shared by the paths for codes 2, 9, 19 and 20. client is
                                    // assigned here because none of those paths set it earlier.
                                    connection.c(result);
                                    client = impl;
                                } else {
                                    client = impl;
                                    result = l_2.r;
                                    connection.f(j_2.a(12, 2, result));
                                }
                            }
                            // Any non-OK launch result is reported to the user
                            if (result.b != 0) {
                                // client is assigned on every path that reaches this check, and it
                                // is always the same impl the click started with.
                                BillingManager clientRef = client;
                                clientRef.logger.logEventNoParams("iap2_launch_0");
                                clientRef.showPurchaseFeedback();
                            }
                        }
                    }
                    return;
                }
            default:
                {
                    // Default path. requireActivity throws IllegalStateException if the fragment
                    // is not attached to an activity.
                    MainMenuFragment menu = (MainMenuFragment) target;
                    // The info event is logged through the fragment's presenter before the sound
                    // plays and the menu opens.
                    menu.presenter.logEventNoParams("info");
                    // The hit sound goes through the MPAppSession held as the activity's
                    // Application, so the application must be an MPAppSession. After that, payload
                    // must be a View for its context menu to open.
                    Activity activity = menu.requireActivity();
                    int mode = MPAppSession.defaultMode;
                    ((MPAppSession) activity.getApplication()).getSession().playHitSound();
                    ((View) payload).showContextMenu();
                    return;
                }
        }
    }
}
