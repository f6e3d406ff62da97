/*
 * Binds one ObjDetalle to a reused row view, then reacts to taps on that row. mConfiguracion
 * applies text sizes from the user settings, fills every label, hides all widgets and then shows
 * only the labels whose text is non-empty. The image is either loaded from sImagen with Glide or
 * is a drawable that mResIcono picks from the link or resource string. A tap on the row, the image
 * or the name is routed by iTCD: 7 toggles external audio playback, 16 hands the link to mAppLink,
 * and any other value opens the link as a web page. mConfiguracion must run before any tap,
 * because onClick reads oObjeto.
 */
package top.selvizo.ui._06_detalle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjDetalle;
import top.selvizo.ui.objeto.ObjAudio;
import top.selvizo.ui.objeto.ObjSesion;
import top.selvizo.ui.objeto.UsuarioActivo;

public class HDC08_Link implements View.OnClickListener {

    /**
     * Root of the inflated row; every findViewById lookup and the row-level click listener use it.
     */
    private final View view;

    private final ObjSesion oSesion;
    private final UsuarioActivo oUsuarioActivo;
    /**
     * Used only by mReproducirAudio for external audio playback.
     */
    private final ObjAudio oAudio;

    /**
     * Null until mConfiguracion assigns it; a tap before that throws a NullPointerException in
     * onClick.
     */
    private ObjDetalle oObjeto;

    private TextView lblNombre, lblDescripcion, lblComentario, lblValor, lblComplemento2, lblComplemento3;

    private ImageView imaImagen;

    public HDC08_Link(View view) {
        this.view = view;

        oSesion = ObjSesion.getInstance();
        oUsuarioActivo = UsuarioActivo.getInstance(view.getContext());
        // Reads oUsuarioActivo.oCuenta, so the UsuarioActivo lookup on the line above must run
        // first.
        oAudio = ObjAudio.getInstance(view.getContext(), oUsuarioActivo.oCuenta.iAudio, oUsuarioActivo.oCuenta.iSonido);

        // mComponentes has to run before mEventos, which attaches listeners to the widgets it
        // looks up.
        mComponentes();
        mEventos();
    }

    private void mComponentes() {
        lblNombre = view.findViewById(R.id.lblNombre);
        lblDescripcion = view.findViewById(R.id.lblDescripcion);
        lblComentario = view.findViewById(R.id.lblComentario);
        lblValor = view.findViewById(R.id.lblValor);
        lblComplemento2 = view.findViewById(R.id.lblComplemento2);
        lblComplemento3 = view.findViewById(R.id.lblComplemento3);

        imaImagen = view.findViewById(R.id.imaImagen);
    }

    private void mEventos() {
        // All three targets share this listener, and onClick checks which view was tapped.
        view.setOnClickListener(this);
        imaImagen.setOnClickListener(this);
        lblNombre.setOnClickListener(this);
    }

    /**
     * The holder may be rebound to a different object, so each step rewrites sizes, text and
     * visibility for every widget. This leaves nothing over from the previous bind.
     */
    public void mConfiguracion(ObjDetalle oObjeto) {
        this.oObjeto = oObjeto;

        mTamLetras();
        mCargarDatos();
        // Resets every widget to GONE, so that mMostrar decides all visibility from the current
        // object alone.
        mOcultar();
        mMostrar();
    }

    private void mTamLetras() {
        lblNombre.setTextSize(oUsuarioActivo.getiLetraD());
        lblDescripcion.setTextSize(oUsuarioActivo.getiLetraC());
        lblComentario.setTextSize(oUsuarioActivo.getiLetraC());
        lblValor.setTextSize(oUsuarioActivo.getiLetraC());
        lblComplemento2.setTextSize(oUsuarioActivo.getiLetraC());
        lblComplemento3.setTextSize(oUsuarioActivo.getiLetraC());
    }

    private void mCargarDatos() {
        lblNombre.setText(oObjeto.sNombre);
        lblDescripcion.setText(oObjeto.sDescripcion);
        lblComentario.setText(oObjeto.sComentario);
        lblValor.setText(oObjeto.sValor);
        lblComplemento2.setText(oObjeto.sComplemento2);
        lblComplemento3.setText(oObjeto.sComplemento3);
    }

    private void mOcultar() {
        imaImagen.setVisibility(View.GONE);
        lblNombre.setVisibility(View.GONE);
        lblDescripcion.setVisibility(View.GONE);
        lblComentario.setVisibility(View.GONE);
        lblValor.setVisibility(View.GONE);
        lblComplemento2.setVisibility(View.GONE);
        lblComplemento3.setVisibility(View.GONE);
    }

    private void mMostrar() {
        // Each label becomes visible only for non-empty text; a null string in any of these fields
        // would throw here.
        lblNombre.setVisibility(!oObjeto.sNombre.isEmpty() ? View.VISIBLE : View.GONE);
        lblDescripcion.setVisibility(!oObjeto.sDescripcion.isEmpty() ? View.VISIBLE : View.GONE);
        lblComentario.setVisibility(!oObjeto.sComentario.isEmpty() ? View.VISIBLE : View.GONE);
        lblValor.setVisibility(!oObjeto.sValor.isEmpty() ? View.VISIBLE : View.GONE);
        lblComplemento2.setVisibility(!oObjeto.sComplemento2.isEmpty() ? View.VISIBLE : View.GONE);
        lblComplemento3.setVisibility(!oObjeto.sComplemento3.isEmpty() ? View.VISIBLE : View.GONE);

        // The image is always visible in this layout. Only its source changes.
        imaImagen.setVisibility(View.VISIBLE);
        // Clearing Glide first cancels any pending load for a recycled view, so a late download
        // cannot replace the icon. The icon comes from sLink, or from sRecurso when sLink is
        // empty. For example, sLink "" and sRecurso "song.mp3" give i_musica.
        if (oObjeto.sImagen.isEmpty()) {
            Glide.with(imaImagen.getContext()).clear(imaImagen);
            imaImagen.setImageResource(mResIcono((oObjeto.sLink.isEmpty()) ? oObjeto.sRecurso : oObjeto.sLink));
        } else {
            Glide.with(imaImagen.getContext()).load(oObjeto.sImagen).into(imaImagen);
        }

        // For type 16 the two complement labels are hidden even when they hold text, overriding
        // the checks above.
        if (oObjeto.iTCD == 16) {
            lblComplemento2.setVisibility(View.GONE);
            lblComplemento3.setVisibility(View.GONE);
        }
    }

    // Icono segun el tipo de enlace o archivo
    private int mResIcono(String sLink) {
        int i_adjunto = R.drawable.i_adjunto;

        // Redes sociales
        if (sLink.contains("facebook.com")) {
            i_adjunto = R.drawable.i_facebook;
        } else if (sLink.contains("twitter.com")) {
            i_adjunto = R.drawable.i_twitter;
        } else if (sLink.contains("instagram.com")) {
            i_adjunto = R.drawable.i_instagram;
        } else if (sLink.contains("youtube.com")) {
            i_adjunto = R.drawable.i_youtube;
        } else if (sLink.contains("linkedin.com")) {
            i_adjunto = R.drawable.i_linkedin;
        } else if (sLink.contains("tiktok.com")) {
            i_adjunto = R.drawable.i_tiktok;
        }// Ventas
        else if (sLink.contains("mercadolibre.com")) {
            i_adjunto = R.drawable.i_mercado_libre;
        } else if (sLink.contains("amazon.com")) {
            i_adjunto = R.drawable.i_amazon;
        }// Musica
        else if (sLink.contains("spotify.com")) {
            i_adjunto = R.drawable.i_spotify;
        }// Apps
        else if (sLink.contains("play.google.com")) {
            i_adjunto = R.drawable.i_google_play_link;
        }// Comida
        else if (sLink.contains("didi-food.com")) {
            i_adjunto = R.drawable.i_didi_food;
        } else if (sLink.contains("rappi.com")) {
            i_adjunto = R.drawable.i_rappi;
        } else if (sLink.contains("ubereats.com")) {
            i_adjunto = R.drawable.i_uber_eats;
        }
        else if (sLink.contains(".mp3") || sLink.contains(".m4a") || sLink.contains(".mpeg")
                || sLink.contains(".aac") || sLink.contains(".ogg") || sLink.contains(".wma")) {
            i_adjunto = R.drawable.i_musica;
        } else if (sLink.contains(".mp4") || sLink.contains(".avi") || sLink.contains(".mov") || sLink.contains(".3gp")) {
            i_adjunto = R.drawable.i_video;
        } else if (sLink.contains(".txt") || sLink.contains(".pdf") || sLink.contains(".doc")) {
            i_adjunto = R.drawable.i_archivo;
        } else if (sLink.contains(".png") || sLink.contains(".jpg") || sLink.contains(".bmp") || sLink.contains(".gif") || sLink.contains(".webp")) {
            i_adjunto = R.drawable.i_image;
        } else if (sLink.contains("/maps") || sLink.contains("maps.")) {
            i_adjunto = R.drawable.i_ubicacion;
            // Otras paginas
        } else if (sLink.contains("top.selvizo") || sLink.contains("top.apmo") || sLink.contains("top.inri")) {
            i_adjunto = R.drawable.otra_app;
        } else if (sLink.contains("http")) {
            i_adjunto = R.drawable.i_pagina_web_link;
        }

        return i_adjunto;
    }

    /**
     * Works as a toggle. If oAudio reports external audio playing, it stops that audio and
     * restores the archivo_audio icon. Otherwise it shows the stop icon, loads the resource and
     * starts playback. An empty resource string does nothing.
     */
    private void mReproducirAudio(String sRecurso) {
        if (!sRecurso.isEmpty()) {
            if (oAudio.isPlayAudioExterno()) {
                oAudio.mStopAudioExterno();
                imaImagen.setImageResource(R.drawable.archivo_audio);
            } else {
                imaImagen.setImageResource(R.drawable.i_audio_stop);
                oAudio.mCargarAudioExterno(sRecurso);
                oAudio.mPlayAudioExterno();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The parameter shadows the field, so the row itself is compared through this.view.
        if (view == imaImagen || view == lblNombre || view == this.view) {
            switch (oObjeto.iTCD) {
                case 7: // Audio
                    mReproducirAudio(oObjeto.sRecurso);
                    break;
                case 16: // App abierta
                    // The comment text goes to mAppLink as its second argument, next to the link.
                    oSesion.getModelo().mAppLink(oObjeto.sLink, oObjeto.sComentario);
                    break;
                default:
                    // Every iTCD other than 7 and 16 opens sLink as a web page.
                    oSesion.getModelo().mVerSitioWeb(oObjeto.sLink);
                    break;
            }
        }
    }

}
