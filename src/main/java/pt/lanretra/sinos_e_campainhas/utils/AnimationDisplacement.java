package pt.lanretra.sinos_e_campainhas.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

/**
 * <p> exemplo de uso:
 * em
 * @onCreate
 * <pre>
 *      AnimationDisplacement animationDisplacement;
 *
 *      // dentro do metodo onCreate > onPostCreate
 *      animationDisplacement = new AnimationDisplacement(
 *              getContext(),
 *              findViewById(R.id.activity_main), // toda a activity
 *              R.anim.aparece, // quando aparece a pr√≥pria view
 *              R.anim.explode); // quando aparece a view auxiliar (a que desaparece escondida)
 * </pre>
 *
 * in
 * @OnClick
 * <pre>
 *      animationDisplacement.startAnimation(
 *              view_from_size, // onde vem
 *              view_desaparece, // onde vai
 *              () -> ll_view_desaparece.setVisibility(View.INVISIBLE)); // listener
 * </pre>
 */
public class AnimationDisplacement {
    /**
     * Root view passed by the caller. Clipping is turned off on it here and on its ancestors in
     * startAnimation, so a view may be drawn outside its parent while it moves.
     */
    private ViewGroup fatherOfAll;
    private Animation aparece;
    private Animation desaparece;
    private OnAplyAnimationSetHorn listener;
    /**
     * Total duration in ms of the move/scale set. setAnimationTime also derives the appear and
     * disappear durations from it.
     */
    private int animationTime = 300;

    public AnimationDisplacement(Context context, View fatherOfAll) {
        // The cast throws if fatherOfAll is not a ViewGroup.
        this.fatherOfAll = (ViewGroup) fatherOfAll;
        this.fatherOfAll.setClipChildren(false);
        this.fatherOfAll.setClipToPadding(false);
    }

    /**
     * As animações são opcionais; passe null para não usar.
     *
     * @param fatherOfAll
     */
    public AnimationDisplacement(Context context, View fatherOfAll, Integer idAnimAparece, Integer idAnimDesaparece) {
        this.fatherOfAll = (ViewGroup) fatherOfAll;
        this.fatherOfAll.setClipChildren(false);
        this.fatherOfAll.setClipToPadding(false);
        if (idAnimAparece != null) {
            aparece = AnimationUtils.loadAnimation(context, idAnimAparece);
        }
        if (idAnimDesaparece != null) {
            desaparece = AnimationUtils.loadAnimation(context, idAnimDesaparece);
        }
    }

    /**
     * chamado quando termina a animação de deslocação
     */
    public void setAnimationListener(OnAplyAnimationSetHorn listener) {
        this.listener = listener;
    }

    /**
     * Appear gets 30% and disappear 60% of the total, e.g. 300 gives 90 ms and 180 ms. Until this
     * is called, the loaded animations keep their own durations.
     */
    public void setAnimationTime(int animationTime) {
        this.animationTime = animationTime;
        if (this.aparece != null) aparece.setDuration((long) (animationTime * 0.3));
        if (this.desaparece != null) desaparece.setDuration((long) (animationTime * 0.6));
    }


    public void startAnimation(View view_in, View view_target) {
        startAnimation(view_in, view_target, listener);
    }

    public void startAnimation(View view_in, View view_target, OnAplyAnimationSetHorn listener) {
        if (view_in == null || view_target == null) {
            return;
        }
        // Replaces the stored listener, so later two-argument calls reuse it. Passing null clears
        // it.
        this.listener = listener;
        // view_in must already be laid out, since a zero width gives an infinite or NaN scale. The
        // width ratio is used on both axes, e.g. 200 / 100 = 2.
        float scale = ((float) view_target.getWidth()) / view_in.getWidth();

        ViewParent element = view_in.getParent();
        // Desativa o recorte nos pais até à view raiz, para a animação poder sair dos seus limites.
        // Note que isso afetará todos os renders, não apenas as animações.
        while (element != null && element instanceof ViewGroup) {
            if (((View) element).getId() == fatherOfAll.getId()) {
                break;
            }
            ViewGroup group = (ViewGroup) element;
            group.setClipChildren(false);
            group.setClipToPadding(false);

            element = element.getParent();
        }

        int[] origin = new int[2];
        view_in.getLocationOnScreen(origin);

        int xi = origin[0];
        int yi = origin[1];

        view_target.getLocationOnScreen(origin);
        // ScaleAnimation pivots at the top-left corner, so the target is offset to centre the
        // scaled view_in on view_target. E.g. a width of 200 and a scaled width 2 × 80 = 160 gives
        // xf = x + 20.
        int xf = origin[0] + (view_target.getWidth() - (int) (scale * view_in.getWidth())) / 2;
        int yf = origin[1] + (view_target.getHeight() - (int) (scale * view_in.getHeight())) / 2;
        TranslateAnimation translateAnimation = new TranslateAnimation(0f,
                xf - xi,
                0f, yf - yi);
        // Without fill-after the view snaps back to its place when the set ends. aparece is then
        // played there.
        translateAnimation.setFillAfter(false);
        // Keeps the moving view drawn above its siblings.
        translateAnimation.setZAdjustment(Animation.ZORDER_TOP);

        ScaleAnimation scaleUp = new ScaleAnimation(1f, scale, 1f, scale);
        scaleUp.setFillAfter(false);

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setDuration(animationTime);
        animationSet.addAnimation(scaleUp);
        animationSet.addAnimation(translateAnimation);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // view_target starts disappearing as the move begins, not after it.
                if (desaparece != null) {
                    view_target.startAnimation(desaparece);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The order is: notify, replay aparece on view_in at its own spot, then show
                // view_target again.
                if (listener != null) {
                    listener.onAnimationEnd();
                }
                if (aparece != null) {
                    view_in.startAnimation(aparece);
                }
                view_target.setVisibility(View.VISIBLE);
            }
        });

        if (desaparece != null) {
            // This listener is set on the shared desaparece on every call, so it always hides the
            // latest view_target.
            desaparece.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    view_target.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else {
            // Without a disappear animation, view_target is hidden at once. It stays hidden until
            // the set ends.
            view_target.setVisibility(View.INVISIBLE);
        }
        view_in.startAnimation(animationSet);
    }

    public interface OnAplyAnimationSetHorn {
        void onAnimationEnd();
    }

}
