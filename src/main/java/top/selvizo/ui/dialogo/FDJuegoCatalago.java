/*
 * Shows one catalog content together with how much of it the active user has unlocked. setoObjeto
 * must be called before the dialog is created, because mCargarContenido reads oObjeto. The
 * progress record is read from MAvance by user id and content id. Each flag above 0 checks its
 * box, and checked boxes are hidden, so only locked items are listed. Unlocked parts show the
 * name, description, background, frame and image. Locked parts show placeholders. Tapping
 * lblMensaje shows every box, and the audio image reads out the unlocked text through oAudio.
 */
package top.selvizo.ui.dialogo;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjAvance;
import top.selvizo.data.modelo.sql.ObjContenido;
import top.selvizo.data.modelo.sql.ObjPerfil;
import top.selvizo.data.source.basedatos.MAvance;
import top.selvizo.data.source.preferencia.SPreferencesApp;
import top.selvizo.ui.ObjConstante;

/**
 * Para mostrar el avance desbloqueado de un contenido del catálogo
 */
public class FDJuegoCatalago extends FJuegoDialogo{

    private ImageView imaPersonaje;
    private ImageView imaFondo;
    private ImageView imaMarco;
    private ImageView imaAudio;

    private TextView lblDescripcion;
    private TextView lblCaracteristicas;
    private TextView lblMensaje; // Completo si el avance está completo

    private CheckBox chkFondo;
    private CheckBox chkMarco;
    private CheckBox chkSombra;
    private CheckBox chkImagen;
    private CheckBox chkNombre;
    private CheckBox chkDescripcion;
    private CheckBox chkCaracteristicas;
    private CheckBox chkAudio;
    private CheckBox chkVideo;

    /**
     * Content being shown. It must be set before onCreateDialog, or mCargarContenido fails on
     * null.
     */
    private ObjContenido oObjeto;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState){
        addComponentes(R.layout.d_catalago);
        builder.setView(v);
        return builder.create();
    }

    @Override
    protected void addComponentes(int id_layout){
        super.addComponentes(id_layout);

        lblPositivo.setText(R.string.aceptar);

        imaPersonaje = v.findViewById(R.id.imaPersonaje);
        imaFondo = v.findViewById(R.id.imaFondo);
        imaMarco = v.findViewById(R.id.imaMarco);
        imaAudio = v.findViewById(R.id.imaAudio);

        lblDescripcion = v.findViewById(R.id.lblDescripcion);
        lblCaracteristicas = v.findViewById(R.id.lblCaracteristicas);
        lblMensaje = v.findViewById(R.id.lblMensaje);

        chkFondo = v.findViewById(R.id.chkFondo);
        chkMarco = v.findViewById(R.id.chkMarco);
        chkSombra = v.findViewById(R.id.chkSombra);
        chkImagen = v.findViewById(R.id.chkImagen);
        chkNombre = v.findViewById(R.id.chkNombre);
        chkDescripcion = v.findViewById(R.id.chkDescripcion);
        chkCaracteristicas = v.findViewById(R.id.chkCaracteristicas);
        chkAudio = v.findViewById(R.id.chkAudio);
        chkVideo = v.findViewById(R.id.chkVideo);

        lblDescripcion.setTextSize(oUsuarioActivo.getiLetraD());
        lblCaracteristicas.setTextSize(oUsuarioActivo.getiLetraD());
        lblMensaje.setTextSize(oUsuarioActivo.getiLetraC());
        chkFondo.setTextSize(oUsuarioActivo.getiLetraC());
        chkMarco.setTextSize(oUsuarioActivo.getiLetraC());
        chkSombra.setTextSize(oUsuarioActivo.getiLetraC());
        chkImagen.setTextSize(oUsuarioActivo.getiLetraC());
        chkNombre.setTextSize(oUsuarioActivo.getiLetraC());
        chkDescripcion.setTextSize(oUsuarioActivo.getiLetraC());
        chkCaracteristicas.setTextSize(oUsuarioActivo.getiLetraC());
        chkAudio.setTextSize(oUsuarioActivo.getiLetraC());
        chkVideo.setTextSize(oUsuarioActivo.getiLetraC());

        lblPositivo.setOnClickListener(this);
        lblNeutro.setOnClickListener(this);
        imaCerrar.setOnClickListener(this);
        imaAudio.setOnClickListener(this);
        lblMensaje.setOnClickListener(this);

        chkFondo.setOnClickListener(this);
        chkMarco.setOnClickListener(this);
        chkSombra.setOnClickListener(this);
        chkImagen.setOnClickListener(this);
        chkNombre.setOnClickListener(this);
        chkDescripcion.setOnClickListener(this);
        chkCaracteristicas.setOnClickListener(this);
        chkAudio.setOnClickListener(this);
        chkVideo.setOnClickListener(this);
        mCargarContenido();
    }

    private void mCargarContenido(){
        // The user id comes from the saved user in preferences. Progress is stored per user and
        // content.
        int iIdUsuario = SPreferencesApp.getInstance(getContext()).getObjUsuario().iId;
        // With no progress record yet, everything shows as locked.
        ObjAvance oObjAvance = MAvance.getInstance(getContext()).mConsultarPorUsuarioContenido(iIdUsuario, oObjeto.iId);
        // Replacing null means the field reads below never fail.
        oObjAvance = oObjAvance == null ? new ObjAvance() : oObjAvance;
        chkFondo.setChecked(oObjAvance.iFondo > 0);
        chkSombra.setChecked(oObjAvance.iSombra > 0);
        chkMarco.setChecked(oObjAvance.iMarco > 0);
        chkImagen.setChecked(oObjAvance.iImagen > 0);
        chkNombre.setChecked(oObjAvance.iNombre > 0);
        chkDescripcion.setChecked(oObjAvance.iDescripcion > 0);
        chkCaracteristicas.setChecked(oObjAvance.iCaracteristica > 0);
        chkAudio.setChecked(oObjAvance.iAudio > 0);

        // Unlocked items are hidden, leaving a list of what is still locked. chkAudio and chkVideo
        // keep their layout visibility.
        chkFondo.setVisibility(chkFondo.isChecked() ? View.GONE : View.VISIBLE);
        chkSombra.setVisibility(chkSombra.isChecked() ? View.GONE : View.VISIBLE);
        chkMarco.setVisibility(chkMarco.isChecked() ? View.GONE : View.VISIBLE);
        chkImagen.setVisibility(chkImagen.isChecked() ? View.GONE : View.VISIBLE);
        chkNombre.setVisibility(chkNombre.isChecked() ? View.GONE : View.VISIBLE);
        chkDescripcion.setVisibility(chkDescripcion.isChecked() ? View.GONE : View.VISIBLE);
        chkCaracteristicas.setVisibility(chkCaracteristicas.isChecked() ? View.GONE : View.VISIBLE);

        // "???" hides a locked name or description. mReproducirTexto reads these labels only when
        // the matching box is checked, so the placeholder is never spoken.
        lblTitulo.setText(chkNombre.isChecked() ? oObjeto.sNombre : "???");
        lblDescripcion.setText(chkDescripcion.isChecked() ? oObjeto.sDescripcion : "???");
        // The label changes only for complete progress. Otherwise it keeps its layout text, yet it
        // still reveals the list when tapped.
        if(oObjAvance.iCompleto > 0) lblMensaje.setText(R.string.completo);
        int iDecoracion = oSesion.getoCatalagoDecoracion().iId;
        // A locked background is tinted with the locked color and drawn at half opacity.
        if(!chkFondo.isChecked()){
            imaFondo.setColorFilter(Color.parseColor(ObjConstante.COLOR_BLOQUEADO));
            imaFondo.setAlpha(0.5f);
        }
        // A locked frame gets the locked frame drawable as its background.
        if(chkMarco.isChecked()){
            int iMarco = oSesion.getoCatalagoMarco().iId;
        }else{
            imaMarco.setBackgroundResource(R.drawable.marco_bloqueado);
        }
        ObjPerfil oObjPerfil = SPreferencesApp.getInstance(getContext()).getObjPerfil();
        // An empty content image falls back to the profile image. A null sImagen would throw here.
        String sImagen = (oObjeto.sImagen.isEmpty()) ?
                oObjPerfil.sImagen :
                oObjeto.sImagen;
        // Three cases: an unlocked image loads normally; with only the shadow unlocked, the image
        // loads under a gray filter as a silhouette; with neither unlocked, the locked character
        // drawable is shown.
        if(!chkImagen.isChecked()){
            if(chkSombra.isChecked()){
                Glide.with(this).load(sImagen).into(imaPersonaje);
                imaPersonaje.setColorFilter(Color.GRAY);
            }else{
                imaPersonaje.setImageResource(R.drawable.i_personaje_bloqueado);
            }
        }else{
            Glide.with(this).load(sImagen).into(imaPersonaje);
        }
    }

    @Override
    public void onClick(View v){
        super.onClick(v);
        // Accept and the close image both just dismiss.
        if(v == lblPositivo || v == imaCerrar){
            dismiss();
        }else if(v == imaAudio){
            mReproducirTexto();
        }else if(v == lblNeutro){
            mMensaje("Mini juegos");
        }else if(v == lblMensaje){
            chkFondo.setVisibility(View.VISIBLE);
            chkSombra.setVisibility(View.VISIBLE);
            chkMarco.setVisibility(View.VISIBLE);
            chkImagen.setVisibility(View.VISIBLE);
            chkNombre.setVisibility(View.VISIBLE);
            chkDescripcion.setVisibility(View.VISIBLE);
            chkCaracteristicas.setVisibility(View.VISIBLE);
        }
    }

    public void mReproducirTexto(){
        // Joins the unlocked name and description. With only the name unlocked, the text is the
        // name followed by ".\n\n". With neither unlocked, the text is empty. A locked audio
        // replaces all of it with a fixed notice.
        String sTexto = (chkNombre.isChecked() ? lblTitulo.getText().toString() + ".\n\n" : "") +
                (chkDescripcion.isChecked() ? lblDescripcion.getText().toString() : "");
        if(!chkAudio.isChecked()) sTexto = "Audio no desbloqueado";
        oAudio.mReproducirTexto(sTexto);
    }

    /**
     * Must be called before the dialog is shown.
     */
    public void setoObjeto(ObjContenido oObjeto){
        this.oObjeto = oObjeto;
    }

}
