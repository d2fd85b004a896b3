/*
 * Collects JSON serialization settings and adapter registrations, then turns them into a
 * GsonContext. It can start from defaults or copy every setting of an existing GsonContext, so a
 * configured context can be adjusted and rebuilt. The two register methods append to factories,
 * hierarchyFactories and instanceCreators in call order. build reverses those lists, adds date
 * adapters from the date settings, and hands the new context its own copies of every collection,
 * so the builder can keep changing afterwards.
 */
package com;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

public final class JsonBuilder {
    public FieldPolicy fieldNamingPolicy = FieldPolicy.DEFAULT;
    public ExclusionRule exclusionStrategy;
    public boolean htmlSafe;
    public NumberReader2 numberToNumberStrategy;
    public NumberReader2 objectToNumberStrategy;
    public boolean serializeNulls;
    /**
     * Keyed by the registered Type; a later registration for the same type replaces the earlier
     * creator.
     */
    public final HashMap instanceCreators = new HashMap<>();
    /**
     * Keeps registration order; build reverses it so the most recently registered factory comes
     * first in the combined list.
     */
    public final ArrayList factories = new ArrayList<>();
    public final ArrayList hierarchyFactories = new ArrayList<>();
    public LongPolicy longSerializationPolicy = LongPolicy.DEFAULT;
    public FieldNamer namingStrategy = StandardFieldNamer.IDENTITY;
    public String datePattern = null;
    /**
     * dateStyle and timeStyle both start at 2; build adds no date adapters while both are still 2
     * and no pattern is set.
     */
    public int dateStyle = 2;
    public int timeStyle = 2;
    public final ArrayDeque<AccessFilter> reflectionFilters = new ArrayDeque<>();

    /**
     * Copies every setting of the given context into this builder's own map, lists and deque, so
     * later registrations here leave the source context's collections untouched. The defaults
     * assigned first are all overwritten by the copied values.
     */
    public JsonBuilder(GsonContext gsonContext) {
        ExclusionRule defaultExclusion = GsonContext.DEFAULT_EXCLUSION;
        this.exclusionStrategy = defaultExclusion;
        this.htmlSafe = true;
        this.serializeNulls = true;
        this.objectToNumberStrategy = GsonContext.DEFAULT_OBJECT_TO_NUMBER;
        this.numberToNumberStrategy = GsonContext.DEFAULT_NUMBER_TO_NUMBER;
        this.fieldNamingPolicy = gsonContext.fieldNamingPolicy;
        this.namingStrategy = gsonContext.namingStrategy;
        this.instanceCreators.putAll(gsonContext.instanceCreators);
        this.htmlSafe = gsonContext.htmlSafe;
        this.exclusionStrategy = gsonContext.exclusionStrategy;
        this.longSerializationPolicy = gsonContext.longSerializationPolicy;
        this.datePattern = gsonContext.datePattern;
        this.dateStyle = gsonContext.dateStyle;
        this.timeStyle = gsonContext.timeStyle;
        this.factories.addAll(gsonContext.factories);
        this.hierarchyFactories.addAll(gsonContext.hierarchyFactories);
        this.serializeNulls = gsonContext.serializeNulls;
        this.objectToNumberStrategy = gsonContext.objectToNumberStrategy;
        this.numberToNumberStrategy = gsonContext.numberToNumberStrategy;
        this.reflectionFilters.addAll(gsonContext.reflectionFilters);
    }

    public final GsonContext build() {
        ArrayList factories = this.factories;
        int size = factories.size();
        ArrayList hierarchyFactories = this.hierarchyFactories;
        // Capacity leaves room for up to three date factories. Example: factories [A, B] and
        // hierarchy [H1, H2] give [B, A, H2, H1] before any date factories.
        ArrayList list = new ArrayList<>(hierarchyFactories.size() + size + 3);
        // list holds only the plain factories when it is reversed, so the hierarchy factories stay
        // after all of them.
        list.addAll(factories);
        Collections.reverse(list);
        ArrayList reversedHierarchy = new ArrayList<>(hierarchyFactories);
        Collections.reverse(reversedHierarchy);
        list.addAll(reversedHierarchy);
        String datePattern = this.datePattern;
        boolean sqlTypesPresent = SqlTypes.sqlTypesPresent;
        DateFormatAdapter.DateType.Simple dateType = DateFormatAdapter.DateType.DATE;
        ClassAdapterFactory timestampFactory = null;
        dateFactories:
        {
            ClassAdapterFactory dateFactory;
            ClassAdapterFactory sqlDateFactory;
            // A non-blank pattern takes priority over the style values; a pattern of only spaces
            // counts as unset.
            if (datePattern != null && !datePattern.trim().isEmpty()) {
                DateFormatAdapter adapter = new DateFormatAdapter<>(dateType, datePattern);
                ClassAdapterFactory defaultFactory = AdapterFactories.DEFAULT;
                dateFactory = new ClassAdapterFactory(Date.class, adapter);
                if (sqlTypesPresent) {
                    DateFormatAdapter.DateType timestampType = SqlTypes.timestampAdapter;
                    // Dereferences the type so that a null one fails here.
                    timestampType.getClass();
                    DateFormatAdapter timestampAdapter = new DateFormatAdapter<>(timestampType, datePattern);
                    Class timestampClass = timestampType.dateClass;
                    timestampFactory = new ClassAdapterFactory(timestampClass, timestampAdapter);
                    DateFormatAdapter.DateType sqlDateType = SqlTypes.dateAdapter;
                    sqlDateType.getClass();
                    DateFormatAdapter sqlDateAdapter = new DateFormatAdapter<>(sqlDateType, datePattern);
                    Class sqlDateClass = sqlDateType.dateClass;
                    sqlDateFactory = new ClassAdapterFactory(sqlDateClass, sqlDateAdapter);
                } else {
                    sqlDateFactory = null;
                }
            } else {
                int dateStyle = this.dateStyle;
                int timeStyle = this.timeStyle;
                // both styles left at their default: no date adapters are registered
                if (dateStyle == 2 && timeStyle == 2) {
                    break dateFactories;
                }
                DateFormatAdapter adapter = new DateFormatAdapter<>(dateType, dateStyle, timeStyle);
                ClassAdapterFactory defaultFactory = AdapterFactories.DEFAULT;
                dateFactory = new ClassAdapterFactory(Date.class, adapter);
                if (sqlTypesPresent) {
                    DateFormatAdapter.DateType timestampType = SqlTypes.timestampAdapter;
                    timestampType.getClass();
                    DateFormatAdapter timestampAdapter = new DateFormatAdapter<>(timestampType, dateStyle, timeStyle);
                    Class timestampClass = timestampType.dateClass;
                    timestampFactory = new ClassAdapterFactory(timestampClass, timestampAdapter);
                    DateFormatAdapter.DateType sqlDateType = SqlTypes.dateAdapter;
                    sqlDateType.getClass();
                    DateFormatAdapter sqlDateAdapter = new DateFormatAdapter<>(sqlDateType, dateStyle, timeStyle);
                    Class sqlDateClass = sqlDateType.dateClass;
                    sqlDateFactory = new ClassAdapterFactory(sqlDateClass, sqlDateAdapter);
                } else {
                    sqlDateFactory = null;
                }
            }
            // Date factories come after every registered factory; with SQL types present, the
            // timestamp factory precedes the SQL date factory.
            list.add(dateFactory);
            if (sqlTypesPresent) {
                list.add(timestampFactory);
                list.add(sqlDateFactory);
            }
        }
        Object defaultExclusion = GsonContext.DEFAULT_EXCLUSION;
        // Each collection is passed as a fresh copy, so later additions to the builder do not
        // reach the built context.
        return new GsonContext(this.fieldNamingPolicy, this.namingStrategy, new HashMap<>(this.instanceCreators), this.htmlSafe, this.exclusionStrategy, this.serializeNulls, this.longSerializationPolicy, this.datePattern, this.dateStyle, this.timeStyle, new ArrayList<>(factories), new ArrayList<>(hierarchyFactories), list, this.objectToNumberStrategy, this.numberToNumberStrategy, new ArrayList<>(this.reflectionFilters));
    }

    /**
     * Accepts a serializer hook, deserializer hook, instance factory or value adapter, and refuses
     * Object and JsonNode types given as a Class. An object of several of these kinds is
     * registered once for each: as an instance creator, as one tree-based factory covering both
     * hooks, and as a token factory.
     */
    public final void registerTypeAdapter(Type type, Object obj) {
        Objects.requireNonNull(type);
        boolean z = obj instanceof SerializerHook;
        Checks.checkArgument(z || (obj instanceof DeserializerHook) || (obj instanceof InstanceFactory) || (obj instanceof ValueAdapter));
        if ((type instanceof Class) && (type == Object.class || JsonNode.class.isAssignableFrom((Class) type))) {
            throw new IllegalArgumentException("Cannot override built-in adapter for " + type);
        }
        if (obj instanceof InstanceFactory) {
            this.instanceCreators.put(type, (InstanceFactory) obj);
        }
        ArrayList arrayList = this.factories;
        if (z || (obj instanceof DeserializerHook)) {
            TypeToken typeToken = TypeToken.get(type);
            // True for a plain class such as String.class; false for a parameterized type such as
            // List<String>, whose raw type is List.
            boolean exactType = typeToken.getType() == typeToken.getRawType();
            arrayList.add(new TreeAdapter.TypeMatchFactory(obj, typeToken, exactType, null));
        }
        if (obj instanceof ValueAdapter) {
            TypeToken typeToken = TypeToken.get(type);
            ValueAdapter adapter = (ValueAdapter) obj;
            ClassAdapterFactory defaultFactory = AdapterFactories.DEFAULT;
            arrayList.add(new TypeTokenFactory(typeToken, adapter));
        }
    }

    /**
     * Like registerTypeAdapter, but it matches subclasses of cls and refuses instance factories.
     * Hooks go to hierarchyFactories, while a value adapter joins the ordinary factories, so after
     * build it sits ahead of every hook-based hierarchy factory.
     */
    public final void registerTypeHierarchyAdapter(Class<?> cls, Object obj) {
        Checks.checkArgument((obj instanceof SerializerHook) || (obj instanceof DeserializerHook) || (obj instanceof ValueAdapter));
        if (JsonNode.class.isAssignableFrom(cls)) {
            throw new IllegalArgumentException("Cannot override built-in adapter for " + cls);
        }
        if ((obj instanceof DeserializerHook) || (obj instanceof SerializerHook)) {
            this.hierarchyFactories.add(new TreeAdapter.TypeMatchFactory(obj, null, false, cls));
        }
        if (obj instanceof ValueAdapter) {
            ArrayList arrayList = this.factories;
            ClassAdapterFactory defaultFactory = AdapterFactories.DEFAULT;
            arrayList.add(new HierarchyFactory(cls, (ValueAdapter) obj));
        }
    }

    /**
     * Sets one fixed pattern. Building a SimpleDateFormat first validates it, and a rejected
     * pattern becomes an IllegalArgumentException that names it.
     */
    public final void setDatePattern() {
        try {
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
            this.datePattern = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException("The date pattern 'yyyy-MM-dd'T'HH:mm:ss.SSSZ' is not valid", e);
        }
    }

    /**
     * Starts from the field defaults plus the context's default exclusion rule and number
     * strategies, with htmlSafe and serializeNulls both true.
     */
    public JsonBuilder() {
        ExclusionRule defaultExclusion = GsonContext.DEFAULT_EXCLUSION;
        this.exclusionStrategy = defaultExclusion;
        this.htmlSafe = true;
        this.serializeNulls = true;
        this.objectToNumberStrategy = GsonContext.DEFAULT_OBJECT_TO_NUMBER;
        this.numberToNumberStrategy = GsonContext.DEFAULT_NUMBER_TO_NUMBER;
    }
}
