/*
 * Binds the game-detail panel's views from a given root view and fills them from the shared EJuego
 * state, so several views show one selected game. The constructor first looks up the views,
 * applies sizes and listeners, and marks the saved level, then calls mCargarObjeto to show the
 * current entry. The owner must call mCargarObjeto again after estado.oContenidoActivo or
 * estado.iIndice change, because nothing here watches the state. Clicks handled here only read
 * text aloud or play a click sound. Level highlighting is driven from outside through the
 * mFondoOff overloads.
 */
package top.selvizo.ui._05_juego;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import top.selvizo.activity.R;
import top.selvizo.data.source.recurso.ImagenRecurso;

public class PJuegos implements View.OnClickListener {

    private final View view;
    /**
     * Shared state that the owner also changes; this panel only reads it, except through the audio
     * object.
     */
    private final EJuego estado;

    private FrameLayout flJugarFondo;
    ImageView imaJugarAnimacion, imaJugar, imaAudio;
    private TextView lblJugar, lblDescripcion;
    private LinearLayout llMenuJugar;
    private TextView btnNivel;
    TextView btnNivel1, btnNivel2, btnNivel3;
    ImageView imaAnterior, imaSiguiente;
    private TextView lblDetalle;

    public PJuegos(View view, EJuego estado) {
        this.view = view;
        this.estado = estado;

        addComponentes();
        mCargarObjeto();
    }

    /**
     * Runs once from the constructor and must come before mCargarObjeto, which uses every field
     * set here. Only the button whose number equals estado.oAjuste.iJuegoNivel gets the "on"
     * background; for example a saved level of 2 lights btnNivel2 and turns btnNivel1 and
     * btnNivel3 off, and a value outside 1 to 3 leaves all three off.
     */
    public void addComponentes() {
        llMenuJugar = view.findViewById(R.id.llMenuJugar);
        flJugarFondo = view.findViewById(R.id.flJugarFondo);
        imaJugarAnimacion = view.findViewById(R.id.imaJugarAnimacion);
        imaJugar = view.findViewById(R.id.imaJugar);
        imaAudio = view.findViewById(R.id.imaAudio);
        lblJugar = view.findViewById(R.id.lblJugar);
        lblDescripcion = view.findViewById(R.id.lblDescripcion);
        btnNivel = view.findViewById(R.id.btnNivel);
        btnNivel1 = view.findViewById(R.id.btnNivel1);
        btnNivel2 = view.findViewById(R.id.btnNivel2);
        btnNivel3 = view.findViewById(R.id.btnNivel3);
        imaAnterior = view.findViewById(R.id.imaAnterior);
        imaSiguiente = view.findViewById(R.id.imaSiguiente);
        lblDetalle = view.findViewById(R.id.lblDetalle);

        btnNivel1.setBackgroundResource(estado.oAjuste.iJuegoNivel == 1 ? R.drawable.f_btn_nivel_on : R.drawable.f_btn_nivel_off);
        btnNivel2.setBackgroundResource(estado.oAjuste.iJuegoNivel == 2 ? R.drawable.f_btn_nivel_on : R.drawable.f_btn_nivel_off);
        btnNivel3.setBackgroundResource(estado.oAjuste.iJuegoNivel == 3 ? R.drawable.f_btn_nivel_on : R.drawable.f_btn_nivel_off);

        mConfiguracionFuente();

        // The panel itself is the listener for every clickable view, and onClick tells them apart
        // by reference.
        imaAnterior.setOnClickListener(this);
        imaSiguiente.setOnClickListener(this);

        btnNivel.setOnClickListener(this);
        btnNivel1.setOnClickListener(this);
        btnNivel2.setOnClickListener(this);
        btnNivel3.setOnClickListener(this);

        imaJugar.setOnClickListener(this);
        imaAudio.setOnClickListener(this);
    }

    /**
     * The title uses the user's getiLetraT size and the description and level buttons use
     * getiLetraD. Arrow icons follow the account's iIcono: 0 to 3 choose the 24, 32, 40 or 48
     * variants in that order, and any other value keeps whatever image the layout set.
     */
    private void mConfiguracionFuente() {
        lblJugar.setTextSize(estado.oUsuarioActivo.getiLetraT());
        lblDescripcion.setTextSize(estado.oUsuarioActivo.getiLetraD());
        btnNivel.setTextSize(estado.oUsuarioActivo.getiLetraD());
        btnNivel1.setTextSize(estado.oUsuarioActivo.getiLetraD());
        btnNivel2.setTextSize(estado.oUsuarioActivo.getiLetraD());
        btnNivel3.setTextSize(estado.oUsuarioActivo.getiLetraD());

        switch (estado.oUsuarioActivo.oCuenta.iIcono) {
            case 0:
                imaAnterior.setImageResource(R.drawable.i_flecha_anterior_24);
                imaSiguiente.setImageResource(R.drawable.i_flecha_siguiente_24);
                break;
            case 1:
                imaAnterior.setImageResource(R.drawable.i_flecha_anterior_32);
                imaSiguiente.setImageResource(R.drawable.i_flecha_siguiente_32);
                break;
            case 2:
                imaAnterior.setImageResource(R.drawable.i_flecha_anterior_40);
                imaSiguiente.setImageResource(R.drawable.i_flecha_siguiente_40);
                break;
            case 3:
                imaAnterior.setImageResource(R.drawable.i_flecha_anterior_48);
                imaSiguiente.setImageResource(R.drawable.i_flecha_siguiente_48);
                break;
        }
    }

    public void mCargarObjeto() {

        // Adventure entries show text that VMJuego.mCargarJuego has already resolved, plus the
        // difficulty label on btnNivel.
        if (estado.oContenidoActivo.bAventura) {
            lblJugar.setText(estado.oContenidoActivo.oContenido.sNombre);
            lblDescripcion.setText(estado.oContenidoActivo.oContenido.sDescripcion);
            btnNivel.setText(estado.oContenidoActivo.sDificultad);
            if (!estado.oContenidoActivo.oContenido.sImagen.isEmpty()) {
                Glide.with(view.getContext()).load(estado.oContenidoActivo.oContenido.sImagen)
                        .error(R.drawable.i_sin_imagen).into(imaJugar);
            } else {
                // With no content image, the profile's character is shown instead. A resource id
                // of -1 means no bundled drawable, so the sPersonaje value is loaded through Glide
                // with the profile image as its error fallback.
                int iResPersonaje = estado.oPerfilActivo.getiResPersonaje();
                if (iResPersonaje == -1) {
                    Glide.with(view.getContext()).load(estado.oPerfilActivo.oPerfil.sPersonaje)
                            .error(estado.oPerfilActivo.oPerfil.sImagen).into(imaJugar);
                } else {
                    imaJugar.setImageResource(iResPersonaje);
                }
            }
        } else {
            if (estado.oContenidoActivo.bDesbloqueado) {
                // The image for the game type doubles as the Glide placeholder while the content
                // image loads, and is shown directly when the content has no image.
                int iResImagenTipoJuego = ImagenRecurso.getInstance().iResImagenTipoJuego(estado.oContenidoActivo.iTipoJuego);
                String sImagen = estado.oContenidoActivo.oContenido.sImagen;

                if (!sImagen.isEmpty()) {
                    Glide.with(view.getContext()).load(sImagen)
                            .placeholder(iResImagenTipoJuego).error(R.drawable.i_sin_imagen).into(imaJugar);
                } else {
                    imaJugar.setImageResource(iResImagenTipoJuego);
                }

                lblJugar.setText(estado.oContenidoActivo.oContenido.sNombre);
                lblDescripcion.setText(estado.oContenidoActivo.oContenido.sDescripcion);
            } else {
                // Locked games never show their own name or picture; type -1 picks the generic
                // image and the text comes from the string resources for the locked state.
                imaJugar.setImageResource(ImagenRecurso.getInstance().iResImagenTipoJuego(-1));
                lblJugar.setText(R.string.bloqueado);
                lblDescripcion.setText(R.string.bloquedo_descripcion);
            }
        }

        imaAnterior.setVisibility(estado.iIndice == 0 ? View.INVISIBLE : View.VISIBLE);
        // Forward navigation is hidden on the last game and also on any locked game, so the user
        // cannot move past the first locked entry.
        imaSiguiente.setVisibility(estado.iIndice == estado.lstJuegos.size() - 1 || !estado.oContenidoActivo.bDesbloqueado ? View.INVISIBLE : View.VISIBLE);

        // Adventures (game type 0) show the single difficulty button; every other type shows the
        // three level buttons instead.
        btnNivel.setVisibility(estado.oContenidoActivo.iTipoJuego == 0 ? View.VISIBLE : View.GONE);

        // INVISIBLE rather than GONE keeps the layout space of levels not yet unlocked; for
        // example iNivelDesbloqueado 2 shows buttons 1 and 2 and leaves a blank slot for 3.
        btnNivel1.setVisibility(estado.oContenidoActivo.iTipoJuego == 0 ? View.GONE : estado.oAjuste.iNivelDesbloqueado >= 1 ? View.VISIBLE : View.INVISIBLE);
        btnNivel2.setVisibility(estado.oContenidoActivo.iTipoJuego == 0 ? View.GONE : estado.oAjuste.iNivelDesbloqueado >= 2 ? View.VISIBLE : View.INVISIBLE);
        btnNivel3.setVisibility(estado.oContenidoActivo.iTipoJuego == 0 ? View.GONE : estado.oAjuste.iNivelDesbloqueado >= 3 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onClick(final View v) {
        if (v == imaAudio) {
            // Speaks the title and description as one text, with a full stop and blank line
            // between them so they are read as separate sentences.
            mReproducirTexto(lblJugar.getText().toString() + ".\n\n" + lblDescripcion.getText().toString());
        } else if (v == btnNivel) {
            estado.oAudio.mReproduceClic();
        }
    }

    private void mReproducirTexto(String sTexto) {
        estado.oAudio.mReproducirTexto(sTexto);
    }

    /**
     * Shows or hides the whole panel by setting visibility on its root view.
     */
    public void setVisibility(int oculto) {
        view.setVisibility(oculto);
    }

    public void mFondoOff() {
        btnNivel1.setBackgroundResource(R.drawable.f_btn_nivel_off);
        btnNivel2.setBackgroundResource(R.drawable.f_btn_nivel_off);
        btnNivel3.setBackgroundResource(R.drawable.f_btn_nivel_off);
    }

    /**
     * Sets all three level buttons off first, so exactly one ends up lit: the given button, which
     * the caller passes as the chosen level.
     */
    public void mFondoOff(TextView txt) {
        mFondoOff();
        txt.setBackgroundResource(R.drawable.f_btn_nivel_on);
    }
}
