package app.scripting;

import com.google.android.gms.common.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;

import com.lorvoro.mozhi101.shared.MPAppSession;
import com.google.android.gms.internal.measurement.DefinedFunction;
import com.google.android.gms.internal.measurement.ExpressionList;
import com.google.android.gms.internal.measurement.NativeFunction;
import com.google.android.gms.internal.measurement.NumberValue;
import com.google.android.gms.internal.measurement.OperationList;
import com.google.android.gms.internal.measurement.Return;
import com.google.android.gms.internal.measurement.Statement;
import com.google.android.gms.internal.measurement.Operation;
import com.google.android.gms.internal.measurement.Registry;
import com.google.android.gms.internal.measurement.RequireFunction;
import com.google.android.gms.internal.measurement.Preferences;
import com.google.android.gms.internal.measurement.StatementConverter;
import com.google.android.gms.internal.measurement.ScopeUtils;
import com.google.android.gms.internal.measurement.PlatformFunctions;
import com.google.android.gms.internal.measurement.Experiments;
import com.google.android.gms.internal.measurement.Value;
import com.google.android.gms.internal.measurement.T1_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import measurement.PreferenceStore;
import measurement.AppMeasurementCore;
import measurement.Flags;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ui.widget.ProgressRing;
import app.ui.ImageTileView;
import app.screenshot.ScreenshotShareTask;
import app.screenshot.CaptureCallback;
import app.license.FirebaseHelper;
import app.brush.dialog.ConfigTask;
import model.CountdownSet;
import base.HostActivity;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import model.Lesson;
import events.Publisher;
import providers.Provider;
import com.google.android.gms.tasks.Task;

// Shared holder used as a dependency container, a script scope, a persisted bundle store and a screen helper;
// what the four fields hold depends on the constructor that was used
public final class ScriptScope implements DependencyProvider {
    public Object host;
    public Object holder;
    public Object core;
    public Object variables;

    public static boolean initialized;
    public static ArrayList dotViews;
    public static ProgressRing instance;

    /**
     * Does nothing when index falls outside dotViews, so a stale or negative index is ignored
     * rather than throwing; dotViews must be set before the first call
     */
    public static void setDotActive(int index, boolean isActive) {
        if (index < 0 || index >= dotViews.size()) {
            return;
        }
        ImageTileView dot = (ImageTileView) dotViews.get(index);
        if (isActive) {
            dot.getClass();
            int color = Color.rgb(50, 205, 50);
            GradientDrawable background = dot.background;
            if (background != null) {
                background.setColor(color);
            }
            // Scales up by 5% around the dot's centre (pivot type 1 is relative to self, 0.5 is
            // the middle); repeat count 1 with repeat mode 2 (reverse) plays it out and back once,
            // 200 ms in all
            ScaleAnimation scale = new ScaleAnimation(1f, 1.05f, 1f, 1.05f, 1, 0.5f, 1, 0.5f);
            scale.setDuration(100L);
            scale.setRepeatCount(1);
            scale.setRepeatMode(2);
            dot.startAnimation(scale);
            return;
        }
        // An inactive dot is greyed, shrunk to 70% and tilted; these properties stay set and are
        // not undone when the dot is later made active
        GradientDrawable background2 = dot.background;
        if (background2 != null) {
            background2.setColor(Color.GRAY);
        }
        dot.setScaleX(0.7f);
        dot.setScaleY(0.7f);
        dot.setRotationX(45f);
    }

    @Override
    public final Object getDependency(DependencyKey dependencyKey) {
        // In this role holder is the set of keys the caller declared; any other key is refused
        // before the wrapped provider in host is asked
        if (!((Set) this.holder).contains(dependencyKey)) {
            throw new DependencyException("Attempting to request an undeclared dependency " + dependencyKey + ".");
        }
        return ((DependencyProvider) this.host).getDependency(dependencyKey);
    }

    @Override
    public final Object getInstance(Class cls) {
        DependencyKey dependencyKey = DependencyKey.get(cls);
        Set set = (Set) this.holder;
        if (!set.contains(dependencyKey)) {
            StringBuilder sb = new StringBuilder("Attempting to request an undeclared dependency ");
            sb.append(cls);
            sb.append(".");
            throw new DependencyException(sb.toString());
        }
        Object obj = ((DependencyProvider) this.host).getInstance(cls);
        // Only a Publisher request is swapped for a RestrictedPublisher; every other instance is
        // passed through unchanged
        if (!cls.equals(Publisher.class)) {
            return obj;
        }
        Publisher publisher = (Publisher) obj;
        return new RestrictedPublisher();
    }

    @Override
    public final Provider getDeferred(Class cls) {
        return getDeferredFor(DependencyKey.get(cls));
    }

    @Override
    public final Provider getDeferredFor(DependencyKey dependencyKey) {
        // Deferred providers are checked against core, a separate declared set from the direct one
        // in holder
        if (!((Set) this.core).contains(dependencyKey)) {
            throw new DependencyException("Attempting to request an undeclared dependency Provider<" + dependencyKey + ">.");
        }
        return ((DependencyProvider) this.host).getDeferredFor(dependencyKey);
    }

    @Override
    public final Set getSetFor(DependencyKey dependencyKey) {
        // Set requests are checked against variables, the third declared set, so a key declared
        // for direct access alone is still refused here
        if (!((Set) this.variables).contains(dependencyKey)) {
            throw new DependencyException("Attempting to request an undeclared dependency Set<" + dependencyKey + ">.");
        }
        return ((DependencyProvider) this.host).getSetFor(dependencyKey);
    }

    /**
     * In this role core must hold a LinearLayout; scales it by 10% about its centre and back, 150
     * ms each way
     */
    public final void pulse() {
        LinearLayout linearLayout = (LinearLayout) this.core;
        ScaleAnimation scale = new ScaleAnimation(1f, 1.1f, 1f, 1.1f, 1, 0.5f, 1, 0.5f);
        scale.setDuration(150L);
        scale.setRepeatCount(1);
        scale.setRepeatMode(2);
        linearLayout.startAnimation(scale);
    }

    /**
     * Caches the manager in holder, so later calls reuse it; core must hold a Context
     */
    public final AppUpdateManager getAppUpdateManager() {
        if (((AppUpdateManager) this.holder) == null) {
            Context context = (Context) this.core;
            this.holder = AppUpdateManagerFactory.create(context);
        }
        return (AppUpdateManager) this.holder;
    }

    public final void requestAppUpdate(Activity activity) {
        // Returns at once when the flag is off, so no update info is requested and no callback
        // runs
        FirebaseHelper firebaseHelper = (FirebaseHelper) this.variables;
        if (!firebaseHelper.isInAppUpdateEnabled()) {
            return;
        }

        AppUpdateManager appUpdateManager = getAppUpdateManager();
        // Without the Play Store the library fails the task at once with code -9 and logs it
        Task task = appUpdateManager.getAppUpdateInfo();

        // The listener receives this scope and the activity; only a successful request reaches it
        ConfigTask activityCallback = new ConfigTask(this, 3, activity);
        task.addOnSuccessListener(activityCallback);
    }

    /**
     * Child scope: holder is the parent scope (null for a root), core the evaluator, variables the
     * names bound here and host the names that cannot be reassigned
     */
    public ScriptScope(ScriptScope scriptScope, Preferences preferences) {
        this.variables = new HashMap();
        this.host = new HashMap();
        this.holder = scriptScope;
        this.core = preferences;
    }

    public ScriptScope() {
    }

    /**
     * Bundle-store role: str is the preferences key and must be non-empty; core holds an empty
     * Bundle returned when nothing usable is stored
     */
    public ScriptScope(PreferenceStore preferenceStore, String str) {

        this.host = preferenceStore;
        Preconditions.checkNotEmpty(str);
        this.holder = str;

        this.core = new Bundle();
    }

    /**
     * Only 7 builds a script runtime; 5 and 6 leave most fields null, and any other value sets up
     * empty defaults
     */
    public ScriptScope(int i) {
        switch (i) {
            case 5:
                this.holder = "";
                break;
            case 6:
                break;
            case 7:
                // Each OperationList groups the operations one handler family evaluates; a group
                // added here is what lets the evaluator accept those operations
                Preferences preferences = new Preferences(29, false);
                preferences.handlers = new HashMap();
                preferences.fallback = new OperationList(6);
                OperationList operationList = new OperationList(0);
                ArrayList operations = operationList.operations;
                operations.add(Operation.BITWISE_AND);
                operations.add(Operation.BITWISE_LEFT_SHIFT);
                operations.add(Operation.BITWISE_NOT);
                operations.add(Operation.BITWISE_OR);
                operations.add(Operation.BITWISE_RIGHT_SHIFT);
                operations.add(Operation.BITWISE_UNSIGNED_RIGHT_SHIFT);
                operations.add(Operation.BITWISE_XOR);
                preferences.addOperations(operationList);
                OperationList operationList3 = new OperationList(1);
                ArrayList operations3 = operationList3.operations;
                operations3.add(Operation.EQUALS);
                operations3.add(Operation.GREATER_THAN);
                operations3.add(Operation.GREATER_THAN_EQUALS);
                operations3.add(Operation.IDENTITY_EQUALS);
                operations3.add(Operation.IDENTITY_NOT_EQUALS);
                operations3.add(Operation.LESS_THAN);
                operations3.add(Operation.LESS_THAN_EQUALS);
                operations3.add(Operation.NOT_EQUALS);
                preferences.addOperations(operationList3);
                OperationList operationList5 = new OperationList(2);
                ArrayList operations5 = operationList5.operations;
                operations5.add(Operation.APPLY);
                operations5.add(Operation.BLOCK);
                operations5.add(Operation.BREAK);
                operations5.add(Operation.CASE);
                operations5.add(Operation.DEFAULT);
                operations5.add(Operation.CONTINUE);
                operations5.add(Operation.DEFINE_FUNCTION);
                operations5.add(Operation.FN);
                operations5.add(Operation.IF);
                operations5.add(Operation.QUOTE);
                operations5.add(Operation.RETURN);
                operations5.add(Operation.SWITCH);
                operations5.add(Operation.TERNARY);
                preferences.addOperations(operationList5);
                OperationList operationList7 = new OperationList(3);
                ArrayList operations7 = operationList7.operations;
                operations7.add(Operation.AND);
                operations7.add(Operation.NOT);
                operations7.add(Operation.OR);
                preferences.addOperations(operationList7);
                OperationList operationList9 = new OperationList(4);
                ArrayList operations9 = operationList9.operations;
                operations9.add(Operation.FOR_IN);
                operations9.add(Operation.FOR_IN_CONST);
                operations9.add(Operation.FOR_IN_LET);
                operations9.add(Operation.FOR_LET);
                operations9.add(Operation.FOR_OF);
                operations9.add(Operation.FOR_OF_CONST);
                operations9.add(Operation.FOR_OF_LET);
                operations9.add(Operation.WHILE);
                preferences.addOperations(operationList9);
                OperationList operationList11 = new OperationList(5);
                ArrayList operations11 = operationList11.operations;
                operations11.add(Operation.ADD);
                operations11.add(Operation.DIVIDE);
                operations11.add(Operation.MODULUS);
                operations11.add(Operation.MULTIPLY);
                operations11.add(Operation.NEGATE);
                operations11.add(Operation.POST_DECREMENT);
                operations11.add(Operation.POST_INCREMENT);
                operations11.add(Operation.PRE_DECREMENT);
                operations11.add(Operation.PRE_INCREMENT);
                operations11.add(Operation.SUBTRACT);
                preferences.addOperations(operationList11);
                OperationList operationList13 = new OperationList(7);
                ArrayList operations13 = operationList13.operations;
                operations13.add(Operation.ASSIGN);
                operations13.add(Operation.CONST);
                operations13.add(Operation.CREATE_ARRAY);
                operations13.add(Operation.CREATE_OBJECT);
                operations13.add(Operation.EXPRESSION_LIST);
                operations13.add(Operation.GET);
                operations13.add(Operation.GET_INDEX);
                operations13.add(Operation.GET_PROPERTY);
                operations13.add(Operation.NULL);
                operations13.add(Operation.SET_PROPERTY);
                operations13.add(Operation.TYPEOF);
                operations13.add(Operation.UNDEFINED);
                operations13.add(Operation.VAR);
                preferences.addOperations(operationList13);

                // From here holder is the evaluator, variables the root scope, host the module
                // registry and core a child scope for running code
                this.holder = preferences;

                ScriptScope scriptScope = new ScriptScope(null, preferences);
                this.variables = scriptScope;
                Registry registry = new Registry();
                registry.entries = new HashMap();
                this.host = registry;
                // Functions
                scriptScope.assign("require", new RequireFunction(registry));

                PlatformFunctions platformFunctions = new PlatformFunctions();
                ((HashMap) registry.entries).put("internal.platform", platformFunctions);

                // Starts the counter at 0 in the root scope, where child assignments to it land
                // because the name is already defined there
                scriptScope.assign("runtime.counter", new NumberValue(0.0d));

                this.core = scriptScope.createChild();
                return;
            default:
                this.holder = null;

                this.core = new ArrayList();

                this.variables = null;
                this.host = ""; // Default empty string
                return;
        }
    }

    // Creates a child scope that uses the same evaluator as this scope
    public final ScriptScope createChild() {
        return new ScriptScope(this, (Preferences) this.core);
    }

    public final void saveBundle(Bundle bundle) {
        Bundle bundle2;
        PreferenceStore preferenceStore = (PreferenceStore) this.host;
        String str = (String) this.holder;
        // A null bundle is treated as empty, which removes the stored key instead of writing an
        // empty array
        if (bundle == null) {
            bundle2 = new Bundle();
        } else {
            bundle2 = bundle;
        }
        SharedPreferences.Editor edit = preferenceStore.getPreferences().edit();
        if (bundle2.size() == 0) {
            edit.remove(str);
        } else {
            JSONArray jSONArray = new JSONArray();
            for (String str2 : bundle2.keySet()) {
                Object obj = bundle2.get(str2);
                // Null values are skipped, so they are not persisted and are absent after a reload
                if (obj != null) {
                    try {
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("n", str2);
                        Experiments.ensureLoaded();
                        AppMeasurementCore appMeasurementCore = (AppMeasurementCore) preferenceStore.core;
                        // Without array support only String, Long and Double are kept; an int[] or
                        // long[] is logged and dropped
                        if (!appMeasurementCore.config.isEnabled(null, Flags.ARRAY_SUPPORT)) {
                            jSONObject.put("v", String.valueOf(obj));
                            if (obj instanceof String) {
                                jSONObject.put("t", "s");
                                jSONArray.put(jSONObject);
                            } else if (obj instanceof Long) {
                                jSONObject.put("t", "l");
                                jSONArray.put(jSONObject);
                            } else if (obj instanceof Double) {
                                jSONObject.put("t", "d");
                                jSONArray.put(jSONObject);
                            } else {
                                // Unsupported types, such as Integer or Boolean, are logged and
                                // left out while the remaining values are still saved
                                preferenceStore.getLog().errors.logValue(obj.getClass(), "Cannot serialize bundle value to SharedPreferences. Type");
                            }
                        } else if (obj instanceof String) {
                            jSONObject.put("v", String.valueOf(obj));
                            jSONObject.put("t", "s");
                            jSONArray.put(jSONObject);
                        } else if (obj instanceof Long) {
                            jSONObject.put("v", String.valueOf(obj));
                            jSONObject.put("t", "l");
                            jSONArray.put(jSONObject);
                        } else if (obj instanceof int[]) {
                            // Arrays.toString gives text like "[1, 2, 3]", which loadBundle parses
                            // back as a JSON array
                            jSONObject.put("v", Arrays.toString((int[]) obj));
                            jSONObject.put("t", "ia");
                            jSONArray.put(jSONObject);
                        } else if (obj instanceof long[]) {
                            jSONObject.put("v", Arrays.toString((long[]) obj));
                            jSONObject.put("t", "la");
                            jSONArray.put(jSONObject);
                        } else if (obj instanceof Double) {
                            jSONObject.put("v", String.valueOf(obj));
                            jSONObject.put("t", "d");
                            jSONArray.put(jSONObject);
                        } else {
                            preferenceStore.getLog().errors.logValue(obj.getClass(), "Cannot serialize bundle value to SharedPreferences. Type");
                        }
                    } catch (JSONException e) {
                        preferenceStore.getLog().errors.logValue(e, "Cannot serialize bundle value to SharedPreferences");
                    }
                }
            }
            // Written even if every value was dropped, so the key then holds "[]"
            edit.putString(str, jSONArray.toString());
        }
        edit.apply();
        // Caches the saved bundle so loadBundle returns it without reading preferences again
        this.variables = bundle2;
    }

    public final Bundle loadBundle() {
        // Reads preferences only on the first call; the result is cached in variables
        if (((Bundle) this.variables) == null) {
            PreferenceStore preferenceStore = (PreferenceStore) this.host;
            String string = preferenceStore.getPreferences().getString((String) this.holder, null);
            if (string != null) {
                try {
                    Bundle bundle = new Bundle();
                    JSONArray jSONArray = new JSONArray(string);
                    for (int i = 0; i < jSONArray.length(); i++) {
                        // A value that cannot be read is dropped; the remaining values are still loaded
                        try {
                            JSONObject jSONObject = jSONArray.getJSONObject(i);
                            String string2 = jSONObject.getString("n");
                            String string3 = jSONObject.getString("t");
                            if (string3.equals("s")) {
                                bundle.putString(string2, jSONObject.getString("v"));
                            } else if (string3.equals("d")) {
                                bundle.putDouble(string2, Double.parseDouble(jSONObject.getString("v")));
                            } else if (string3.equals("l")) {
                                bundle.putLong(string2, Long.parseLong(jSONObject.getString("v")));
                            } else {
                                AppMeasurementCore appMeasurementCore = (AppMeasurementCore) preferenceStore.core;
                                if (string3.equals("ia")) {
                                    Experiments.ensureLoaded();
                                    // Array entries are kept only while array support is on;
                                    // otherwise they are silently skipped rather than logged
                                    if (appMeasurementCore.config.isEnabled(null, Flags.ARRAY_SUPPORT)) {
                                        JSONArray jSONArray2 = new JSONArray(jSONObject.getString("v"));
                                        int length = jSONArray2.length();
                                        int[] iArr = new int[length];
                                        for (int i2 = 0; i2 < length; i2++) {
                                            // optInt yields 0 for elements that are not numbers,
                                            // so a malformed element becomes 0 rather than
                                            // dropping the entry
                                            iArr[i2] = jSONArray2.optInt(i2);
                                        }
                                        bundle.putIntArray(string2, iArr);
                                    }
                                } else if (string3.equals("la")) {
                                    Experiments.ensureLoaded();
                                    if (appMeasurementCore.config.isEnabled(null, Flags.ARRAY_SUPPORT)) {
                                        JSONArray jSONArray3 = new JSONArray(jSONObject.getString("v"));
                                        int length2 = jSONArray3.length();
                                        long[] jArr = new long[length2];
                                        for (int i3 = 0; i3 < length2; i3++) {
                                            jArr[i3] = jSONArray3.optLong(i3);
                                        }
                                        bundle.putLongArray(string2, jArr);
                                    }
                                } else {
                                    preferenceStore.getLog().errors.logValue(string3, "Unrecognized persisted bundle type. Type");
                                }
                            }
                        } catch (JSONException | NumberFormatException unused2) {
                            preferenceStore.getLog().errors.log("Error reading value from SharedPreferences. Value dropped");
                        }
                    }
                    this.variables = bundle;
                } catch (JSONException unused) {
                    preferenceStore.getLog().errors.log("Error loading bundle from SharedPreferences. Values will be lost");
                }
            }
            // Missing key or unreadable data falls back to the empty Bundle made in the
            // constructor, so the result is never null
            if (((Bundle) this.variables) == null) {
                this.variables = (Bundle) this.core;
            }
        }
        return (Bundle) this.variables;
    }


    // -- Scripting --

    public final Value executeStatements(ScriptScope scriptScope, Statement... statementArr) {
        // Returns the value of the last statement, or UNDEFINED when none are given
        Value value = Value.UNDEFINED;
        for (Statement statement : statementArr) {
            Value convert = StatementConverter.convert(statement);
            ScopeUtils.checkScope((ScriptScope) this.variables);
            // Only function values are run through the evaluator; any other converted value is
            // taken as the result as it stands
            if ((convert instanceof DefinedFunction) || (convert instanceof NativeFunction)) {
                value = ((Preferences) this.holder).evaluate(scriptScope, convert);
            } else {
                value = convert;
            }
        }
        return value;
    }

    public final Value executeBlock(ExpressionList expressionList) {
        Value value = Value.UNDEFINED;
        Iterator u = expressionList.indexIterator();
        while (u.hasNext()) {
            Value n = expressionList.elementAt((Integer) u.next());
            Preferences preferences = (Preferences) this.core;
            value = preferences.evaluate(this, n);
            // A Return stops the block at once and is passed up unwrapped so enclosing code can
            // see it
            if (value instanceof Return) {
                return value;
            }
        }
        return value;
    }

    public final Value evaluate(Value value) {
        Preferences preferences = (Preferences) this.core;
        return preferences.evaluate(this, value);
    }

    // -- Local Variables --

    // Looks up a variable by name in this scope or its parent scopes
    public final Value lookup(String str) {
        ScriptScope scriptScope = this;
        // Walks parent links in holder; an unknown name throws rather than returning null
        while (!((HashMap) scriptScope.variables).containsKey(str)) {
            scriptScope = (ScriptScope) scriptScope.holder;
            if (scriptScope == null) {
                throw new IllegalArgumentException(str + " is not defined");
            }
        }
        return (Value) ((HashMap) scriptScope.variables).get(str);
    }

    // Return true if this scope or one of its parent scopes holds a variable with given name
    public final boolean isDefined(String str) {
        ScriptScope scriptScope = this;
        while (!((HashMap) scriptScope.variables).containsKey(str)) {
            scriptScope = (ScriptScope) scriptScope.holder;
            if (scriptScope == null) {
                return false;
            }
        }
        return true;
    }

    // Assign a local variable in a scope that holds that variable or the current scope if the variable is undeclared
    public final void assign(String str, Value value) {
        ScriptScope scriptScope = this;
        while (true) {
            // Writes go to the nearest scope that already defines the name; if no scope does, it
            // is created in this scope, not the root
            if (!((HashMap) scriptScope.variables).containsKey(str)) {
                ScriptScope scriptScope2 = (ScriptScope) scriptScope.holder;
                if (scriptScope2 != null) {
                    if (scriptScope2.isDefined(str)) {
                        scriptScope = (ScriptScope) scriptScope.holder;
                    } else {
                        break;
                    }
                } else {
                    scriptScope = this;
                    break;
                }
            } else {
                break;
            }
        }
        // Names in the scope's host map are protected; assigning them is silently ignored
        if (((HashMap) scriptScope.host).containsKey(str)) {
            return;
        }
        HashMap hashMap = (HashMap) scriptScope.variables;
        // A null value deletes the binding instead of storing null, so lookup afterwards may reach
        // an outer scope's value
        if (value == null) {
            hashMap.remove(str);
        } else {
            hashMap.put(str, value);
        }
    }

    /**
     * Binds in this scope alone, even when a parent already holds the name, which shadows it
     */
    public final void assignLocal(String str, Value value) {
        if (((HashMap) this.host).containsKey(str)) {
            return;
        }
        HashMap hashMap = (HashMap) this.variables;
        if (value == null) {
            hashMap.remove(str);
        } else {
            hashMap.put(str, value);
        }
    }

    public final void initialize(HostActivity hostActivity, View interactiveView, CountdownSet set, CaptureCallback callback) {
        MPAppSession mPAppSession = (MPAppSession) hostActivity.getApplication();
        // Fields are set on every call, but the rest runs only once per process, guarded by the
        // static flag
        this.variables = mPAppSession.getAnalytics();
        this.host = callback;
        // Already initialized
        if (initialized) {
            return;
        }
        initialized = true;

        // Keyed Item lookup
        if (((String) set.itemName) != null) {
            T1_2 copyScope = mPAppSession.getStoreAdapter();
            Context applicationContext = hostActivity.getApplicationContext();
            String name = (String) set.itemName;
            ArrayList findAll = copyScope.lessons(applicationContext);
            // Replaces the item key with its label when an entry matches; if none does, the key
            // itself is used as the name
            for (int i = 0; i < findAll.size(); i++) {
                Lesson entry = (Lesson) findAll.get(i);
                if (name.equals(entry.key)) {
                    name = entry.title;
                    break;
                }
            }
            this.holder = name;
        }

        String str = (String) set.title;
        if (str == null) {
            // Falls back to a resource string when the set has no title
            str = hostActivity.getResources().getString(2131558449);
        }
        this.core = str;
        View instructionView = (View) set.overlayView;
        if (instructionView != null) {
            // The overlay view is dimmed to 20% opacity before the capture task starts
            instructionView.setAlpha(0.2f);
        }
        ScreenshotShareTask screenshotShareTask = new ScreenshotShareTask(this, hostActivity, interactiveView, set);
        Void[] voidArr = new Void[0];
        screenshotShareTask.execute(voidArr);
    }

    public final String getImagePath(HostActivity hostActivity) {
        // Holder must have been set by initialize; spaces become hyphens and text is lower-cased,
        // so "Letter A" gives "...-letter-a.png"
        String str = (String) this.holder;
        String replace = str.replace(" ", "-");
        String replace2 = replace.toLowerCase();
        // A null external files directory becomes the text "null" in the path
        String fileDirectory = String.valueOf(hostActivity.getExternalFilesDir(null));
        return fileDirectory + "/learn-to-write-italian-alphabets-" + replace2 + ".png";
    }

    public final Set getSetOf(Class cls) {
        return getSetFor(DependencyKey.get(cls));
    }
}
