/*
 * Runs one class in several unrelated roles, reading its four untyped fields differently in each
 * constructor and method. As a dependency provider it checks each requested key against a declared
 * set before delegating to the wrapped provider. As a script scope it forms a parent chain through
 * holder, keeps bindings in variables and hands expressions to an evaluator; the int constructor
 * with role 7 builds that evaluator, a root scope and a child scope in one go. As a bundle store
 * it writes a Bundle as JSON text into SharedPreferences and caches it, and as a screen helper it
 * animates dots and views, checks for app updates and starts a screenshot share. Every field is
 * cast on use, so callers must only call the methods that match how the instance was built.
 */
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

import com.lorvoro.mozhi101.R;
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
    /**
     * Role-dependent: the wrapped DependencyProvider for the key checks, the PreferenceStore for
     * bundles, the map of names that assign and assignLocal refuse to overwrite for scopes, the
     * Registry for role 7, or the share callback after initialize.
     */
    public Object host;
    /**
     * Role-dependent: the declared direct keys, the preference key, the parent scope (null at a
     * root), the evaluator for role 7, the cached AppUpdateManager, or the item name used by
     * getImagePath.
     */
    public Object holder;
    /**
     * Role-dependent: the declared Provider keys, the default Bundle, the evaluator used by
     * evaluate and executeBlock, the child scope for role 7, the Context or animated LinearLayout,
     * or the share title.
     */
    public Object core;
    /**
     * Role-dependent: the declared Set keys, the cached Bundle, the local bindings map, the root
     * scope for role 7, the FirebaseHelper, or the analytics object.
     */
    public Object variables;

    /**
     * Static, so the guarded part of initialize runs once per process across all instances.
     */
    public static boolean initialized;
    /**
     * Dots addressed by index in setDotActive; it must be assigned before that method is called.
     */
    public static ArrayList dotViews;
    public static ProgressRing instance;

    public static void setDotActive(int index, boolean isActive) {
        // An out-of-range index is ignored, so a step number past the last dot does nothing
        // instead of throwing.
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
            // Pivot type 1 is relative to the view itself, so the dot scales about its centre;
            // repeat mode 2 reverses, so it grows to 105% over 100 ms and shrinks back over
            // another 100 ms.
            ScaleAnimation scale = new ScaleAnimation(1f, 1.05f, 1f, 1.05f, 1, 0.5f, 1, 0.5f);
            scale.setDuration(100L);
            scale.setRepeatCount(1);
            scale.setRepeatMode(2);
            dot.startAnimation(scale);
            return;
        }
        // An inactive dot turns grey, is shrunk to 70% and tilted; these are lasting view
        // properties, unlike the animation in the active branch.
        GradientDrawable background = dot.background;
        if (background != null) {
            background.setColor(Color.GRAY);
        }
        dot.setScaleX(0.7f);
        dot.setScaleY(0.7f);
        dot.setRotationX(45f);
    }

    @Override
    public final Object getDependency(DependencyKey dependencyKey) {
        // holder is the set of keys declared for direct access; any other key is rejected before
        // the wrapped provider is asked.
        if (!((Set) this.holder).contains(dependencyKey)) {
            throw new DependencyException("Attempting to request an undeclared dependency " + dependencyKey + ".");
        }
        return ((DependencyProvider) this.host).getDependency(dependencyKey);
    }

    @Override
    public final Object getInstance(Class cls) {
        DependencyKey dependencyKey = DependencyKey.get(cls);
        if (!((Set) this.holder).contains(dependencyKey)) {
            StringBuilder sb = new StringBuilder("Attempting to request an undeclared dependency ");
            sb.append(cls);
            sb.append(".");
            throw new DependencyException(sb.toString());
        }
        Object instance = ((DependencyProvider) this.host).getInstance(cls);
        // Every type except Publisher is returned as resolved; a Publisher request yields a new
        // RestrictedPublisher instead of the resolved instance.
        if (!cls.equals(Publisher.class)) {
            return instance;
        }
        Publisher publisher = (Publisher) instance;
        return new RestrictedPublisher();
    }

    @Override
    public final Provider getDeferred(Class cls) {
        // Delegates, so the check against the Provider key set applies here too.
        return getDeferredFor(DependencyKey.get(cls));
    }

    @Override
    public final Provider getDeferredFor(DependencyKey dependencyKey) {
        // Provider keys are declared separately in core, so a key declared only for direct access
        // cannot be requested deferred.
        if (!((Set) this.core).contains(dependencyKey)) {
            throw new DependencyException("Attempting to request an undeclared dependency Provider<" + dependencyKey + ">.");
        }
        return ((DependencyProvider) this.host).getDeferredFor(dependencyKey);
    }

    @Override
    public final Set getSetFor(DependencyKey dependencyKey) {
        // Set keys are declared in variables, a third set apart from the direct and Provider keys.
        if (!((Set) this.variables).contains(dependencyKey)) {
            throw new DependencyException("Attempting to request an undeclared dependency Set<" + dependencyKey + ">.");
        }
        return ((DependencyProvider) this.host).getSetFor(dependencyKey);
    }

    public final void pulse() {
        // core must be a LinearLayout here; it grows to 110% about its centre over 150 ms and
        // reverses, 300 ms in all.
        LinearLayout linearLayout = (LinearLayout) this.core;
        ScaleAnimation scale = new ScaleAnimation(1f, 1.1f, 1f, 1.1f, 1, 0.5f, 1, 0.5f);
        scale.setDuration(150L);
        scale.setRepeatCount(1);
        scale.setRepeatMode(2);
        linearLayout.startAnimation(scale);
    }

    public final AppUpdateManager getAppUpdateManager() {
        // Created on first call from the Context in core and cached in holder, so later update
        // checks reuse one manager.
        if (((AppUpdateManager) this.holder) == null) {
            Context context = (Context) this.core;
            this.holder = AppUpdateManagerFactory.create(context);
        }
        return (AppUpdateManager) this.holder;
    }

    public final void requestAppUpdate(Activity activity) {
        FirebaseHelper firebaseHelper = (FirebaseHelper) this.variables;
        // variables holds the FirebaseHelper; when in-app updates are off, no update request is
        // made at all.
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

    public ScriptScope(ScriptScope parent, Preferences preferences) {
        // Scope role: variables holds this scope's own bindings, host the map of names that assign
        // and assignLocal leave untouched, holder the parent (null for a root) and core the
        // evaluator shared down the chain.
        this.variables = new HashMap();
        this.host = new HashMap();
        this.holder = parent;
        this.core = preferences;
    }

    public ScriptScope() {
    }

    public ScriptScope(PreferenceStore preferenceStore, String str) {

        // Bundle-store role: the store supplies the SharedPreferences, the log and the flag config
        // used by saveBundle and loadBundle.
        this.host = preferenceStore;
        // Rejects a null or empty preference key with an exception, since that key names the
        // stored entry.
        Preconditions.checkNotEmpty(str);
        this.holder = str;

        // Empty default that loadBundle returns when nothing usable is stored; variables stays
        // null so the first loadBundle reads from preferences.
        this.core = new Bundle();
    }

    public ScriptScope(int role) {
        // Role 5 sets only holder to an empty string, role 6 leaves every field null, role 7
        // builds a script runtime and any other value gives the layout in the default branch.
        switch (role) {
            case 5:
                this.holder = "";
                break;
            case 6:
                break;
            case 7:
                // Builds the evaluator from groups of operations, each an OperationList with its
                // own number; number 6 is used only as the fallback and gets no operations here.
                Preferences preferences = new Preferences(29, false);
                preferences.handlers = new HashMap();
                preferences.fallback = new OperationList(6);
                OperationList bitwiseList = new OperationList(0);
                ArrayList bitwiseOps = bitwiseList.operations;
                bitwiseOps.add(Operation.BITWISE_AND);
                bitwiseOps.add(Operation.BITWISE_LEFT_SHIFT);
                bitwiseOps.add(Operation.BITWISE_NOT);
                bitwiseOps.add(Operation.BITWISE_OR);
                bitwiseOps.add(Operation.BITWISE_RIGHT_SHIFT);
                bitwiseOps.add(Operation.BITWISE_UNSIGNED_RIGHT_SHIFT);
                bitwiseOps.add(Operation.BITWISE_XOR);
                preferences.addOperations(bitwiseList);
                OperationList comparisonList = new OperationList(1);
                ArrayList comparisonOps = comparisonList.operations;
                comparisonOps.add(Operation.EQUALS);
                comparisonOps.add(Operation.GREATER_THAN);
                comparisonOps.add(Operation.GREATER_THAN_EQUALS);
                comparisonOps.add(Operation.IDENTITY_EQUALS);
                comparisonOps.add(Operation.IDENTITY_NOT_EQUALS);
                comparisonOps.add(Operation.LESS_THAN);
                comparisonOps.add(Operation.LESS_THAN_EQUALS);
                comparisonOps.add(Operation.NOT_EQUALS);
                preferences.addOperations(comparisonList);
                OperationList controlList = new OperationList(2);
                ArrayList controlOps = controlList.operations;
                controlOps.add(Operation.APPLY);
                controlOps.add(Operation.BLOCK);
                controlOps.add(Operation.BREAK);
                controlOps.add(Operation.CASE);
                controlOps.add(Operation.DEFAULT);
                controlOps.add(Operation.CONTINUE);
                controlOps.add(Operation.DEFINE_FUNCTION);
                controlOps.add(Operation.FN);
                controlOps.add(Operation.IF);
                controlOps.add(Operation.QUOTE);
                controlOps.add(Operation.RETURN);
                controlOps.add(Operation.SWITCH);
                controlOps.add(Operation.TERNARY);
                preferences.addOperations(controlList);
                OperationList logicalList = new OperationList(3);
                ArrayList logicalOps = logicalList.operations;
                logicalOps.add(Operation.AND);
                logicalOps.add(Operation.NOT);
                logicalOps.add(Operation.OR);
                preferences.addOperations(logicalList);
                OperationList loopList = new OperationList(4);
                ArrayList loopOps = loopList.operations;
                loopOps.add(Operation.FOR_IN);
                loopOps.add(Operation.FOR_IN_CONST);
                loopOps.add(Operation.FOR_IN_LET);
                loopOps.add(Operation.FOR_LET);
                loopOps.add(Operation.FOR_OF);
                loopOps.add(Operation.FOR_OF_CONST);
                loopOps.add(Operation.FOR_OF_LET);
                loopOps.add(Operation.WHILE);
                preferences.addOperations(loopList);
                OperationList arithmeticList = new OperationList(5);
                ArrayList arithmeticOps = arithmeticList.operations;
                arithmeticOps.add(Operation.ADD);
                arithmeticOps.add(Operation.DIVIDE);
                arithmeticOps.add(Operation.MODULUS);
                arithmeticOps.add(Operation.MULTIPLY);
                arithmeticOps.add(Operation.NEGATE);
                arithmeticOps.add(Operation.POST_DECREMENT);
                arithmeticOps.add(Operation.POST_INCREMENT);
                arithmeticOps.add(Operation.PRE_DECREMENT);
                arithmeticOps.add(Operation.PRE_INCREMENT);
                arithmeticOps.add(Operation.SUBTRACT);
                preferences.addOperations(arithmeticList);
                OperationList variableList = new OperationList(7);
                ArrayList variableOps = variableList.operations;
                variableOps.add(Operation.ASSIGN);
                variableOps.add(Operation.CONST);
                variableOps.add(Operation.CREATE_ARRAY);
                variableOps.add(Operation.CREATE_OBJECT);
                variableOps.add(Operation.EXPRESSION_LIST);
                variableOps.add(Operation.GET);
                variableOps.add(Operation.GET_INDEX);
                variableOps.add(Operation.GET_PROPERTY);
                variableOps.add(Operation.NULL);
                variableOps.add(Operation.SET_PROPERTY);
                variableOps.add(Operation.TYPEOF);
                variableOps.add(Operation.UNDEFINED);
                variableOps.add(Operation.VAR);
                preferences.addOperations(variableList);

                // holder keeps the evaluator that executeStatements calls.
                this.holder = preferences;

                // The root scope has no parent and holds the built-in names, so lookups from any
                // child end here.
                ScriptScope rootScope = new ScriptScope(null, preferences);
                this.variables = rootScope;
                // require is built over this registry, and internal.platform is put into it below.
                Registry registry = new Registry();
                registry.entries = new HashMap();
                this.host = registry;
                // Functions
                rootScope.assign("require", new RequireFunction(registry));

                PlatformFunctions platformFunctions = new PlatformFunctions();
                ((HashMap) registry.entries).put("internal.platform", platformFunctions);

                // A numeric counter starting at 0 in the root scope, visible to every child scope.
                rootScope.assign("runtime.counter", new NumberValue(0.0d));

                // Scripts run in this child, so new top-level names created by assign land in it
                // while the built-ins stay in the root.
                this.core = rootScope.createChild();
                return;
            default:
                // Default layout: an empty list in core, an empty string in host, and null holder
                // and variables.
                this.holder = null;

                this.core = new ArrayList();

                this.variables = null;
                this.host = ""; // Default empty string
                return;
        }
    }

    // Creates a child scope that uses the same evaluator as this scope
    public final ScriptScope createChild() {
        // The new scope starts with empty bindings and an empty protected-name map; names it does
        // not hold resolve through this scope.
        return new ScriptScope(this, (Preferences) this.core);
    }

    public final void saveBundle(Bundle bundle) {
        Bundle savedBundle;
        PreferenceStore preferenceStore = (PreferenceStore) this.host;
        String prefKey = (String) this.holder;
        // A null bundle is treated as empty, which clears the stored entry.
        if (bundle == null) {
            savedBundle = new Bundle();
        } else {
            savedBundle = bundle;
        }
        SharedPreferences.Editor editor = preferenceStore.getPreferences().edit();
        // Removing the key rather than storing an empty array lets loadBundle fall back to the
        // default bundle.
        if (savedBundle.size() == 0) {
            editor.remove(prefKey);
        } else {
            // Each entry becomes an object with n, v and t; for example a Long 3 under count
            // becomes {"n":"count","v":"3","t":"l"}.
            JSONArray jSONArray = new JSONArray();
            for (String name : savedBundle.keySet()) {
                Object value = savedBundle.get(name);
                // Null values are skipped and so are not persisted.
                if (value != null) {
                    try {
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("n", name);
                        Experiments.ensureLoaded();
                        AppMeasurementCore appMeasurementCore = (AppMeasurementCore) preferenceStore.core;
                        // Without array support only String, Long and Double are written; arrays
                        // are logged and skipped like any other type.
                        if (!appMeasurementCore.config.isEnabled(null, Flags.ARRAY_SUPPORT)) {
                            jSONObject.put("v", String.valueOf(value));
                            if (value instanceof String) {
                                jSONObject.put("t", "s");
                                jSONArray.put(jSONObject);
                            } else if (value instanceof Long) {
                                jSONObject.put("t", "l");
                                jSONArray.put(jSONObject);
                            } else if (value instanceof Double) {
                                jSONObject.put("t", "d");
                                jSONArray.put(jSONObject);
                            } else {
                                preferenceStore.getLog().errors.logValue(value.getClass(), "Cannot serialize bundle value to SharedPreferences. Type");
                            }
                        } else if (value instanceof String) {
                            jSONObject.put("v", String.valueOf(value));
                            jSONObject.put("t", "s");
                            jSONArray.put(jSONObject);
                        } else if (value instanceof Long) {
                            jSONObject.put("v", String.valueOf(value));
                            jSONObject.put("t", "l");
                            jSONArray.put(jSONObject);
                        } else if (value instanceof int[]) {
                            // Arrays.toString gives text such as [1, 2, 3], which loadBundle
                            // parses back as a JSON array.
                            jSONObject.put("v", Arrays.toString((int[]) value));
                            jSONObject.put("t", "ia");
                            jSONArray.put(jSONObject);
                        } else if (value instanceof long[]) {
                            jSONObject.put("v", Arrays.toString((long[]) value));
                            jSONObject.put("t", "la");
                            jSONArray.put(jSONObject);
                        } else if (value instanceof Double) {
                            jSONObject.put("v", String.valueOf(value));
                            jSONObject.put("t", "d");
                            jSONArray.put(jSONObject);
                        } else {
                            preferenceStore.getLog().errors.logValue(value.getClass(), "Cannot serialize bundle value to SharedPreferences. Type");
                        }
                    } catch (JSONException e) {
                        // A failing entry is logged and skipped; the remaining entries are still
                        // written.
                        preferenceStore.getLog().errors.logValue(e, "Cannot serialize bundle value to SharedPreferences");
                    }
                }
            }
            // Written even if every value was skipped, in which case the stored text is an empty
            // JSON array.
            editor.putString(prefKey, jSONArray.toString());
        }
        // apply writes in the background; the bundle is cached at once, so a later loadBundle
        // returns this same object, including any values that were not written.
        editor.apply();
        this.variables = savedBundle;
    }

    public final Bundle loadBundle() {
        // Preferences are read only while nothing is cached; after a save or a load the cached
        // bundle is returned directly.
        if (((Bundle) this.variables) == null) {
            PreferenceStore preferenceStore = (PreferenceStore) this.host;
            String storedJson = preferenceStore.getPreferences().getString((String) this.holder, null);
            // A missing entry skips parsing and goes straight to the default below.
            if (storedJson != null) {
                try {
                    Bundle bundle = new Bundle();
                    JSONArray jSONArray = new JSONArray(storedJson);
                    for (int i = 0; i < jSONArray.length(); i++) {
                        // A value that cannot be read is dropped; the remaining values are still loaded
                        try {
                            JSONObject jSONObject = jSONArray.getJSONObject(i);
                            String name = jSONObject.getString("n");
                            String type = jSONObject.getString("t");
                            if (type.equals("s")) {
                                bundle.putString(name, jSONObject.getString("v"));
                            } else if (type.equals("d")) {
                                // Unparsable numbers throw NumberFormatException, which drops just
                                // this entry.
                                bundle.putDouble(name, Double.parseDouble(jSONObject.getString("v")));
                            } else if (type.equals("l")) {
                                bundle.putLong(name, Long.parseLong(jSONObject.getString("v")));
                            } else {
                                AppMeasurementCore appMeasurementCore = (AppMeasurementCore) preferenceStore.core;
                                if (type.equals("ia")) {
                                    Experiments.ensureLoaded();
                                    // With array support off, stored arrays are dropped without
                                    // the log used for unknown types.
                                    if (appMeasurementCore.config.isEnabled(null, Flags.ARRAY_SUPPORT)) {
                                        JSONArray intValuesJson = new JSONArray(jSONObject.getString("v"));
                                        int length = intValuesJson.length();
                                        int[] intValues = new int[length];
                                        for (int j = 0; j < length; j++) {
                                            // optInt yields 0 for an element that is not a number,
                                            // so one bad element does not drop the whole array.
                                            intValues[j] = intValuesJson.optInt(j);
                                        }
                                        bundle.putIntArray(name, intValues);
                                    }
                                } else if (type.equals("la")) {
                                    Experiments.ensureLoaded();
                                    if (appMeasurementCore.config.isEnabled(null, Flags.ARRAY_SUPPORT)) {
                                        JSONArray longValuesJson = new JSONArray(jSONObject.getString("v"));
                                        int length = longValuesJson.length();
                                        long[] longValues = new long[length];
                                        for (int j = 0; j < length; j++) {
                                            longValues[j] = longValuesJson.optLong(j);
                                        }
                                        bundle.putLongArray(name, longValues);
                                    }
                                } else {
                                    preferenceStore.getLog().errors.logValue(type, "Unrecognized persisted bundle type. Type");
                                }
                            }
                        } catch (JSONException | NumberFormatException unused2) {
                            preferenceStore.getLog().errors.log("Error reading value from SharedPreferences. Value dropped");
                        }
                    }
                    this.variables = bundle;
                } catch (JSONException unused) {
                    // variables stays null here, so the default bundle is used and cached below.
                    preferenceStore.getLog().errors.log("Error loading bundle from SharedPreferences. Values will be lost");
                }
            }
            // The default from the two-argument constructor is cached as well, so later calls do
            // not read preferences again.
            if (((Bundle) this.variables) == null) {
                this.variables = (Bundle) this.core;
            }
        }
        return (Bundle) this.variables;
    }


    // -- Scripting --

    public final Value executeStatements(ScriptScope scriptScope, Statement... statements) {
        // The result is that of the last statement, or UNDEFINED when none are given.
        Value value = Value.UNDEFINED;
        for (Statement statement : statements) {
            // Only DefinedFunction and NativeFunction results are evaluated, using the given scope
            // and the role-7 evaluator in holder; any other converted value becomes the result as
            // it is.
            Value converted = StatementConverter.convert(statement);
            ScopeUtils.checkScope((ScriptScope) this.variables);
            if ((converted instanceof DefinedFunction) || (converted instanceof NativeFunction)) {
                value = ((Preferences) this.holder).evaluate(scriptScope, converted);
            } else {
                value = converted;
            }
        }
        return value;
    }

    public final Value executeBlock(ExpressionList expressionList) {
        Value value = Value.UNDEFINED;
        // Walks by index; elementAt is called with each index the iterator yields.
        Iterator indexIterator = expressionList.indexIterator();
        while (indexIterator.hasNext()) {
            Value expression = expressionList.elementAt((Integer) indexIterator.next());
            Preferences preferences = (Preferences) this.core;
            value = preferences.evaluate(this, expression);
            // A Return ends the block early and is returned as the Return itself, not its inner
            // value.
            if (value instanceof Return) {
                return value;
            }
        }
        return value;
    }

    public final Value evaluate(Value value) {
        // core is the evaluator in scope role; this scope is passed so names resolve from here
        // upward.
        Preferences preferences = (Preferences) this.core;
        return preferences.evaluate(this, value);
    }

    // -- Local Variables --

    // Looks up a variable by name in this scope or its parent scopes
    public final Value lookup(String name) {
        ScriptScope scriptScope = this;
        // Walks parent links in holder; for a child of the role-7 root, require is not local, so
        // the search moves to the root and finds it there.
        while (!((HashMap) scriptScope.variables).containsKey(name)) {
            scriptScope = (ScriptScope) scriptScope.holder;
            if (scriptScope == null) {
                // Going past the root throws, so callers that may meet unknown names should check
                // isDefined first.
                throw new IllegalArgumentException(name + " is not defined");
            }
        }
        return (Value) ((HashMap) scriptScope.variables).get(name);
    }

    // Return true if this scope or one of its parent scopes holds a variable with given name
    public final boolean isDefined(String name) {
        ScriptScope scriptScope = this;
        while (!((HashMap) scriptScope.variables).containsKey(name)) {
            scriptScope = (ScriptScope) scriptScope.holder;
            if (scriptScope == null) {
                return false;
            }
        }
        return true;
    }

    // Assign a local variable in a scope that holds that variable or the current scope if the variable is undeclared
    public final void assign(String name, Value value) {
        ScriptScope scriptScope = this;
        while (true) {
            // Steps up only while the parent chain still defines the name, so the search stops at
            // the nearest scope that holds it; a name defined nowhere stays in the scope assign
            // was called on.
            if (!((HashMap) scriptScope.variables).containsKey(name)) {
                ScriptScope parent = (ScriptScope) scriptScope.holder;
                if (parent != null) {
                    if (parent.isDefined(name)) {
                        scriptScope = (ScriptScope) scriptScope.holder;
                    } else {
                        break;
                    }
                } else {
                    // Reached only when this scope is a root without the name; the binding is then
                    // created here.
                    scriptScope = this;
                    break;
                }
            } else {
                break;
            }
        }
        // Names in host are protected: the assignment is dropped without an error.
        if (((HashMap) scriptScope.host).containsKey(name)) {
            return;
        }
        HashMap bindings = (HashMap) scriptScope.variables;
        // A null value deletes the binding, so the name then resolves in a parent scope or not at
        // all.
        if (value == null) {
            bindings.remove(name);
        } else {
            bindings.put(name, value);
        }
    }

    public final void assignLocal(String name, Value value) {
        // Unlike assign this never looks at parents, so it can shadow a parent's name; protected
        // names are still skipped.
        if (((HashMap) this.host).containsKey(name)) {
            return;
        }
        HashMap bindings = (HashMap) this.variables;
        if (value == null) {
            bindings.remove(name);
        } else {
            bindings.put(name, value);
        }
    }

    public final void initialize(HostActivity hostActivity, View interactiveView, CountdownSet set, CaptureCallback callback) {
        // The application object must be an MPAppSession for this cast to succeed.
        MPAppSession mPAppSession = (MPAppSession) hostActivity.getApplication();
        // These two fields are set on every call, even when the static guard below returns early.
        this.variables = mPAppSession.getAnalytics();
        this.host = callback;
        // Already initialized
        if (initialized) {
            return;
        }
        initialized = true;

        // Keyed Item lookup
        if (((String) set.itemName) != null) {
            // Replaces the item key with the matching lesson's title; if no lesson matches, the
            // key itself is kept as the name.
            T1_2 copyScope = mPAppSession.getStoreAdapter();
            Context applicationContext = hostActivity.getApplicationContext();
            String name = (String) set.itemName;
            ArrayList lessons = copyScope.lessons(applicationContext);
            for (int i = 0; i < lessons.size(); i++) {
                Lesson entry = (Lesson) lessons.get(i);
                if (name.equals(entry.key)) {
                    name = entry.title;
                    break;
                }
            }
            this.holder = name;
        }

        String title = (String) set.title;
        if (title == null) {
            // A missing title falls back to the share text resource.
            title = hostActivity.getResources().getString(R.string.share_text);
        }
        this.core = title;
        View instructionView = (View) set.overlayView;
        if (instructionView != null) {
            // Dims the overlay view to 20% opacity.
            instructionView.setAlpha(0.2f);
        }
        // The task is given this scope, so the fields set above must be in place before it starts;
        // it runs with no arguments.
        ScreenshotShareTask screenshotShareTask = new ScreenshotShareTask(this, hostActivity, interactiveView, set);
        Void[] voidArr = new Void[0];
        screenshotShareTask.execute(voidArr);
    }

    public final String getImagePath(HostActivity hostActivity) {
        // holder must hold the name set by initialize; a null name throws here.
        String itemName = (String) this.holder;
        String hyphenated = itemName.replace(" ", "-");
        // For example Letter A becomes letter-a, giving the external files directory plus
        // /learn-to-write-italian-alphabets-letter-a.png; toLowerCase uses the default locale.
        String slug = hyphenated.toLowerCase();
        String fileDirectory = String.valueOf(hostActivity.getExternalFilesDir(null));
        return fileDirectory + "/learn-to-write-italian-alphabets-" + slug + ".png";
    }

    public final Set getSetOf(Class cls) {
        // Same declared-key check as getSetFor, reached from a class instead of a key.
        return getSetFor(DependencyKey.get(cls));
    }
}
