/*
 * Builds one of several lazily requested values, chosen by the index fixed at construction.
 * Depending on the index, invoke returns a serializer, a plain string or Unit. It creates a fresh
 * object on each call, except for the Unit and string cases.
 */
package com;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LazyInitializer2 implements Function0 {
	public final int index;

	public LazyInitializer2(int index) {
		this.index = index;
	}

	@Override
	public final Object invoke() {
		// Indexes 0 to 5 are matched explicitly; any other index, including a negative one, builds
		// the VerificationInitResponse serializer.
		switch (index) {
			case 0:
				{
					InstrumentInfo.Companion companion = InstrumentInfo.Companion;
					// Base and fallback class are both InstrumentInfo.Details, so the contextual
					// serializer falls back to a polymorphic serializer of the same class.
					KotlinClassReference baseClass = KotlinClasses.of(InstrumentInfo.Details.class);
					KotlinClassReference detailsClass = KotlinClasses.of(InstrumentInfo.Details.class);
					Annotation[] annotations = new Annotation[0];
					ValueSerializer fallback = Serializers.wrap(new PolymorphicClassSerializer<>(detailsClass, annotations));
					ValueSerializer[] typeArgs = new ValueSerializer[0];
					return new ContextualClassSerializer<>(baseClass, fallback, typeArgs);
				}
			case 1:
				{
					int stable = ConnectivityCallback.stable;
					return "onLost";
				}
			case 2:
				{
					CreateAccountConfig.Companion companion = CreateAccountConfig.Companion;
					ElementSerializer element = ElementSerializer.INSTANCE;
					// Wraps ElementSerializer so that a whole collection of elements is serialized
					// element by element.
					return new CollectionSerializer<>(element);
				}
			case 3:
				return Unit.INSTANCE;
			case 4:
				return "No crypto folder";
			case 5:
				return "onBillingWebviewShown";
			default:
				{
					VerificationInitResponse.Companion companion = VerificationInitResponse.Companion;
					KotlinClassReference baseClass = KotlinClasses.of(VerificationInitResponse.class);
					// The subclass array and the serializer array are parallel: Primary pairs with
					// its serializer at 0 and Secondary at 1, so their order must stay in step.
					KotlinClass[] subclasses = {KotlinClasses.of(VerificationInitResponse.Primary.class), KotlinClasses.of(VerificationInitResponse.Secondary.class)};
					ValueSerializer[] subclassSerializers = {VerificationInitResponse.Primary.Serializer.INSTANCE, VerificationInitResponse.Secondary.Serializer.INSTANCE};
					// Carries one class annotation taken from Primary's serializer, passed along
					// with the serial name.
					Annotation[] annotations = {new VerificationInitResponse.Primary.Serializer.ClassAnnotation()};
					return new SealedTypeSerializer<>("com.dorledor.verification.user.model.VerificationInitResponse", baseClass, subclasses, subclassSerializers,
							annotations);
				}
		}
	}
}
