/*
 * Form field view that shows a star rating bar backed by a StarFieldPresenter. Three lazies build
 * its parts on first use: optional custom full and empty star drawables from the presenter model's
 * images, and the StarRatingBar. The bar falls back to bundled star drawables tinted with the
 * model's accent colour when no custom ones exist. buildView reads the rating from the model, adds
 * the bar to the root layout and attaches a change listener, while updateValue refreshes the bar
 * only once the view is initialized.
 */
package com;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.usabilla.sdk.ubform.sdk.field.model.StarModel;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class StarRatingField extends FieldView<StarFieldPresenter> {
    /**
     * Set to 5 in the constructor and passed to the bar under the numStars key.
     */
    public final int numStars;

    @NotNull
    public final Logger2 fullStarDrawable;

    @NotNull
    public final Logger2 emptyStarDrawable;

    /**
     * Holds -1 until buildView or updateValue reads the model's value.
     */
    public int rating;

    public final int barDrawableRes;

    @NotNull
    public final Logger2 component;

    public StarRatingField(@NotNull Context context, @NotNull StarFieldPresenter presenter) {
        super(context, presenter);
        numStars = 5;
        final class FullStarLoader extends kotlin.jvm.internal.Lambda implements Function0 {
            public FullStarLoader() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Whatever this returns is treated as optional: a null makes the component fall
                // back to the bundled full star.
                return ((StarModel) ((StarFieldPresenter) StarRatingField.this.getFieldPresenter()).model).i.getImages().star(context);
            }
        }
        fullStarDrawable = LazyFactory.createLazy(new FullStarLoader());
        final class EmptyStarLoader extends kotlin.jvm.internal.Lambda implements Function0 {
            public EmptyStarLoader() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return ((StarModel) ((StarFieldPresenter) StarRatingField.this.getFieldPresenter()).model).i.getImages().starOutline(context);
            }
        }
        emptyStarDrawable = LazyFactory.createLazy(new EmptyStarLoader());
        this.rating = -1;
        // Drawable resource id handed to the StarRatingBar constructor along with the attribute
        // map.
        barDrawableRes = com.pellaza.pa.markets.R.drawable.ub_star_bar;
        final class ComponentFactory extends kotlin.jvm.internal.Lambda implements Function0 {
            public ComponentFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Builds the attribute map the bar is made from: the star count, then the selected
                // and unselected drawables.
                HashMap<String, Object> map = new HashMap<>();
                StarRatingField field = StarRatingField.this;
                map.put("numStars", field.numStars);
                Drawable drawable = field.getCustomFullStar();
                // With no custom full star, the bundled ub_star_full is loaded and tinted with the
                // accent colour. For example, a model that supplies only an outline star gets a
                // tinted default full star and keeps its own empty star.
                if (drawable == null) {
                    drawable = ResourceUtils.getDrawable(field.getContext(), com.pellaza.pa.markets.R.drawable.ub_star_full);
                    drawable.setTint(((StarModel) ((StarFieldPresenter) field.getFieldPresenter()).model).i.getColors().getAccent());
                }
                map.put("selectStarDrawable", drawable);
                Drawable drawable2 = field.getCustomEmptyStar();
                if (drawable2 == null) {
                    drawable2 = ResourceUtils.getDrawable(field.getContext(), com.pellaza.pa.markets.R.drawable.ub_star_empty);
                    drawable2.setTint(((StarModel) ((StarFieldPresenter) field.getFieldPresenter()).model).i.getColors().getAccent());
                }
                map.put("unselectStarDrawable", drawable2);
                return new StarRatingBar(context, map, field.barDrawableRes);
            }
        }
        // Because the component is lazy, the first getComponent call creates the bar and so
        // resolves both custom drawables at that moment.
        component = LazyFactory.createLazy(new ComponentFactory());
    }

    private final StarRatingBar getComponent() {
        return (StarRatingBar) this.component.getValue();
    }

    private final Drawable getCustomEmptyStar() {
        return (Drawable) this.emptyStarDrawable.getValue();
    }

    private final Drawable getCustomFullStar() {
        return (Drawable) this.fullStarDrawable.getValue();
    }

    @Override // com.FieldView
    public final void updateValue() {
        // Skipped until viewInitialized is true, so value changes that arrive before the view is
        // built don't create or touch the bar.
        if (this.viewInitialized) {
            // The model value is read as a Number and narrowed with intValue, so 4.7 would give 4.
            this.rating = ((Number) ((StarModel) ((StarFieldPresenter) getFieldPresenter()).model).a).intValue();
            getComponent().setRating(this.rating);
        }
    }

    @Override // com.FieldView
    public final void buildView() {
        this.rating = ((Number) ((StarModel) ((StarFieldPresenter) getFieldPresenter()).model).a).intValue();
        getComponent().setRating(this.rating);
        getRootLayout().addView(getComponent());
        // RatingChangeListener is given this field as the target for rating bar changes.
        getComponent().setOnRatingBarChangeListener(new RatingChangeListener(this));
    }
}
