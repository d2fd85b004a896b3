/*
 * Adapts framework android.transition objects to a base class that passes transitions as plain
 * Objects, so methods cast to Transition or TransitionSet. Target methods walk sets recursively:
 * addTargetViews fills leaves that have no targets, and replaceTargetsRecursive swaps one view
 * list for another in leaves that target exactly the first. Merges build new TransitionSets, and
 * epicenters and listeners come from small helper classes.
 */
package com;

import android.graphics.Rect;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class FragmentTransitionImpl extends FragmentTransitionBase {
    // True when the transition targets views by id, name or type.
    public static boolean hasUnsupportedTargets(Transition transition) {
        return !FragmentTransitionBase.isNullOrEmpty(transition.getTargetIds()) || !FragmentTransitionBase.isNullOrEmpty(transition.getTargetNames()) || !FragmentTransitionBase.isNullOrEmpty(transition.getTargetTypes());
    }

    /**
     * Swaps old views for new ones in each leaf whose targets are exactly the old list (same size,
     * contains all); leaves with id, name or type targets are skipped. Example: targets [A, B],
     * old [B, A], new [C]: adding gives [A, B, C], removing A then B gives [C].
     */
    public final void replaceTargetsRecursive(@NonNull Object obj, ArrayList<View> arrayList, ArrayList<View> arrayList2) {
        Transition transition = (Transition) obj;
        int i = 0;
        if (transition instanceof TransitionSet) {
            TransitionSet transitionSet = (TransitionSet) transition;
            int transitionCount = transitionSet.getTransitionCount();
            while (i < transitionCount) {
                replaceTargetsRecursive(transitionSet.getTransitionAt(i), arrayList, arrayList2);
                i++;
            }
        } else if (!hasUnsupportedTargets(transition)) {
            List<View> targets = transition.getTargets();
            if (targets != null && targets.size() == arrayList.size() && targets.containsAll(arrayList)) {
                int i2 = arrayList2 == null ? 0 : arrayList2.size();
                while (i < i2) {
                    // New targets go in before old ones come out, so the leaf's target list never
                    // becomes empty, which for a Transition would mean targeting every view.
                    transition.addTarget(arrayList2.get(i));
                    i++;
                }
                for (int size = arrayList.size() - 1; size >= 0; size--) {
                    transition.removeTarget(arrayList.get(size));
                }
            }
        }
    }

    @Override // com.FragmentTransitionBase
    public final void addTargetView(@NonNull View view, @NonNull Object obj) {
        ((Transition) obj).addTarget(view);
    }

    /**
     * Adds the views as targets of each leaf with no targets of any kind; a null transition is
     * ignored, and leaves that already have targets keep them.
     */
    @Override // com.FragmentTransitionBase
    public final void addTargetViews(@NonNull Object obj, @NonNull ArrayList<View> arrayList) {
        Transition transition = (Transition) obj;
        if (transition == null) {
            return;
        }
        int i = 0;
        if (transition instanceof TransitionSet) {
            TransitionSet transitionSet = (TransitionSet) transition;
            int transitionCount = transitionSet.getTransitionCount();
            while (i < transitionCount) {
                addTargetViews(transitionSet.getTransitionAt(i), arrayList);
                i++;
            }
        } else if (hasUnsupportedTargets(transition) || !FragmentTransitionBase.isNullOrEmpty(transition.getTargets())) {
        } else {
            int size = arrayList.size();
            while (i < size) {
                transition.addTarget(arrayList.get(i));
                i++;
            }
        }
    }

    @Override // com.FragmentTransitionBase
    public final void beginDelayedTransition(@NonNull ViewGroup viewGroup, Object obj) {
        // A null transition lets the framework use its default transition.
        TransitionManager.beginDelayedTransition(viewGroup, (Transition) obj);
    }

    @Override // com.FragmentTransitionBase
    public final boolean isTransition(@NonNull Object obj) {
        return obj instanceof Transition;
    }

    @Override // com.FragmentTransitionBase
    public final Object cloneTransition(Object obj) {
        if (obj != null) {
            // Later target and listener changes then go to the copy, not the caller's transition.
            return ((Transition) obj).clone();
        }
        return null;
    }

    @Override // com.FragmentTransitionBase
    public final boolean canHandleTransitions() {
        FragmentManager.isLoggingEnabled(4);
        return false;
    }

    @Override // com.FragmentTransitionBase
    public final boolean isTransitionDebugEnabled(@NonNull Object obj) {
        if (FragmentManager.isLoggingEnabled(2)) {
            Objects.toString(obj);
            return false;
        }
        return false;
    }

    /**
     * Two non-null first transitions play in sequence (ordering 1); if only one is set it is used
     * alone. A non-null third transition is then grouped with that result in a new set playing
     * together. Example: a, b, c all set gives {sequential {a, b}, c}; a null with b and c set
     * gives {b, c}.
     */
    @Override // com.FragmentTransitionBase
    public final Object mergeTransitions(Object obj, Object obj2, Object obj3) {
        Transition transition = (Transition) obj;
        Transition transition2 = (Transition) obj2;
        Transition transition3 = (Transition) obj3;
        if (transition != null && transition2 != null) {
            transition = new TransitionSet().addTransition(transition).addTransition(transition2).setOrdering(1);
        } else if (transition == null) {
            transition = transition2 != null ? transition2 : null;
        }
        if (transition3 != null) {
            TransitionSet transitionSet = new TransitionSet();
            if (transition != null) {
                transitionSet.addTransition(transition);
            }
            transitionSet.addTransition(transition3);
            return transitionSet;
        }
        return transition;
    }

    /**
     * Always returns a new set; the first transition may be null, the second is added
     * unconditionally.
     */
    @Override // com.FragmentTransitionBase
    public final Object mergeTwoTransitions(Object obj, Object obj2) {
        TransitionSet transitionSet = new TransitionSet();
        if (obj != null) {
            transitionSet.addTransition((Transition) obj);
        }
        transitionSet.addTransition((Transition) obj2);
        return transitionSet;
    }

    /**
     * At transition end the listener hides the view and shows the listed views.
     */
    @Override // com.FragmentTransitionBase
    public final void addVisibilityListener(@NonNull Object obj, @NonNull View view, @NonNull ArrayList<View> arrayList) {
        ((Transition) obj).addListener(new VisibilityListener(view, arrayList));
    }

    @Override // com.FragmentTransitionBase
    public final void addNameListener(@NonNull Object obj, Object obj2, ArrayList arrayList, Object obj3, ArrayList arrayList2) {
        ((Transition) obj).addListener(new TargetRemovalListener(this, obj2, arrayList, obj3, arrayList2));
    }

    @Override // com.FragmentTransitionBase
    public final void setEpicenterFromView(View view, @NonNull Object obj) {
        // A null view leaves the epicenter unchanged; the view's screen bounds are captured now
        // and reused each time the epicenter is asked for.
        if (view != null) {
            Transition transition = (Transition) obj;
            Rect rect = new Rect();
            FragmentTransitionBase.getBoundsOnScreen(view, rect);
            transition.setEpicenterCallback(new FixedEpicenterCallback(rect));
        }
    }

    /**
     * The callback holds this Rect itself, so later changes by the caller show up; while it is
     * empty no epicenter is given.
     */
    @Override // com.FragmentTransitionBase
    public final void setEpicenterRect(@NonNull Object obj, @NonNull Rect rect) {
        ((Transition) obj).setEpicenterCallback(new NonEmptyEpicenterCallback(rect));
    }

    @Override // com.FragmentTransitionBase
    public final void addCompletionListener(@NonNull Fragment fragment, @NonNull Object obj, @NonNull CancelSignal cancelSignal, @NonNull CompletionCallback callback) {
        ((Transition) obj).addListener(new TransitionEndListener(callback));
    }

    @Override // com.FragmentTransitionBase
    public final void replaceTargetsWithView(@NonNull Object obj, @NonNull View view, @NonNull ArrayList<View> arrayList) {
        // The object must be a TransitionSet. Its own targets are refilled from the list through
        // addViewToTargets, the view is added to both those targets and the list, and the enlarged
        // list then goes to untargeted leaves.
        TransitionSet transitionSet = (TransitionSet) obj;
        List<View> targets = transitionSet.getTargets();
        targets.clear();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            FragmentTransitionBase.addViewToTargets(targets, arrayList.get(i));
        }
        targets.add(view);
        arrayList.add(view);
        addTargetViews(transitionSet, arrayList);
    }

    @Override // com.FragmentTransitionBase
    public final void setTargetsFromNames(Object obj, ArrayList<View> arrayList, ArrayList<View> arrayList2) {
        // Resets the set's own targets to the new views, then swaps old for new in leaves that
        // targeted exactly the old views; null does nothing.
        Transition transition = (TransitionSet) obj;
        if (transition != null) {
            transition.getTargets().clear();
            transition.getTargets().addAll(arrayList2);
            replaceTargetsRecursive(transition, arrayList, arrayList2);
        }
    }

    @Override // com.FragmentTransitionBase
    public final Object wrapInTransitionSet(Object obj) {
        // Null stays null; otherwise the transition is wrapped alone in a new set.
        if (obj != null) {
            TransitionSet transitionSet = new TransitionSet();
            transitionSet.addTransition((Transition) obj);
            return transitionSet;
        }
        return null;
    }
}
