/*
 * Game settings dialog built on FJuegoDialogo. Spinners for font, audio and theme, a text checkbox
 * and a sound image toggle start from the account in oUsuarioActivo. isActualizado compares the
 * widgets with that account. getObjeto then writes the widgets back into the same account object
 * and returns it. For this reason isActualizado must be called before getObjeto, because
 * afterwards every field matches. The positive and neutral buttons are forwarded to
 * mListenerBoton, the close image dismisses, and the sound image flips bSonido.
 */
package top.selvizo.ui.dialogo;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjCuenta;

/**
 * Para mostrar los ajustes del juego
 */
public class FDJuegoAjustes extends FJuegoDialogo{

    private ImageView imaAudio;
    private Spinner cbxFuente;
    private Spinner cbxTema;
    private Spinner cbxAudio;
    private CheckBox chxTexto;
    /**
     * Sound state as shown on the toggle image. It reaches the account only through getObjeto.
     */
    private boolean bSonido;


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState){
        addComponentes(R.layout.d_juego_ajustes);
        builder.setView(v);
        return builder.create();
    }

    @Override
    void addComponentes(int id_layout){
        super.addComponentes(id_layout);
        lblTitulo.setText(R.string.ajustes);
        lblPositivo.setText(R.string.aceptar);
        lblNeutro.setText(R.string.ayuda);
        // The neutral label is made visible so it can serve as the help button.
        lblNeutro.setVisibility(View.VISIBLE);
        TextView lblTema = v.findViewById(R.id.lblTema);
        TextView lblAudio = v.findViewById(R.id.lblAudio);
        TextView lblFuente = v.findViewById(R.id.lblFuente);
        TextView lblSonido = v.findViewById(R.id.lblSonido);
        cbxTema = v.findViewById(R.id.cbxTema);
        cbxAudio = v.findViewById(R.id.cbxAudio);
        imaAudio = v.findViewById(R.id.imaAudio);
        chxTexto = v.findViewById(R.id.chxTexto);
        cbxFuente = v.findViewById(R.id.cbxFuente);

        lblTema.setTextSize(oUsuarioActivo.getiLetraD());
        lblAudio.setTextSize(oUsuarioActivo.getiLetraD());
        lblFuente.setTextSize(oUsuarioActivo.getiLetraD());
        lblSonido.setTextSize(oUsuarioActivo.getiLetraD());
        chxTexto.setTextSize(oUsuarioActivo.getiLetraD());

        mCargarCombo();
        // Any iSonido above 0 counts as sound on.
        bSonido = oUsuarioActivo.oCuenta.iSonido > 0;
        imaAudio.setImageResource(bSonido ? R.drawable.i_sonido_on : R.drawable.i_sonido_off);
        chxTexto.setChecked(oUsuarioActivo.oCuenta.iTexto > 0);
        lblPositivo.setOnClickListener(this);
        lblNeutro.setOnClickListener(this);
        imaCerrar.setOnClickListener(this);
        imaAudio.setOnClickListener(this);
    }

    private void mCargarCombo(){
        oSesion.getModelo().mLlenarCombo(cbxFuente, getResources().getStringArray(R.array.a_fuente), oUsuarioActivo.oCuenta.iFuente);
        oSesion.getModelo().mLlenarCombo(cbxAudio, getResources().getStringArray(R.array.a_audio), oUsuarioActivo.oCuenta.iAudio);
        // A stored theme above 2 is shown as position 0. For example, iTema 5 shows position 0, so
        // isActualizado reports a change even if the user touches nothing.
        oSesion.getModelo().mLlenarCombo(cbxTema, getResources().getStringArray(R.array.a_tema), oUsuarioActivo.oCuenta.iTema > 2 ? 0 : oUsuarioActivo.oCuenta.iTema);
    }

    public ObjCuenta getObjeto(){
        oUsuarioActivo.oCuenta.iTema = getiTema();
        oUsuarioActivo.oCuenta.iFuente = getiFuente();
        // Font size and icon size come from arrays indexed by the font position. With position 2,
        // both take their third entry. Each array needs at least as many entries as a_fuente, and
        // the entries must parse as int.
        oUsuarioActivo.oCuenta.iLetra = Integer.parseInt(getResources().getStringArray(R.array.a_letra_juego)[getiFuente()]);
        oUsuarioActivo.oCuenta.iIcono = Integer.parseInt(getResources().getStringArray(R.array.a_tamano_icono)[getiFuente()]);
        oUsuarioActivo.oCuenta.iTexto = getiTexto();
        oUsuarioActivo.oCuenta.iSonido = getiSonido();
        oUsuarioActivo.oCuenta.iAudio = getiAudio();
        return oUsuarioActivo.oCuenta;
    }

    public int getiFuente(){
        return cbxFuente.getSelectedItemPosition();
    }

    public int getiTema(){
        return cbxTema.getSelectedItemPosition();
    }

    public int getiAudio(){
        return cbxAudio.getSelectedItemPosition();
    }

    public int getiSonido(){
        // Encoded as 1 or 0 to match the "greater than 0" reading in addComponentes.
        return bSonido ? 1 : 0;
    }

    public int getiTexto(){
        return chxTexto.isChecked() ? 1 : 0;
    }

    @Override
    public void onClick(View v){
        // The base class handles the click first, then this dialog handles its own views.
        super.onClick(v);
        if(v == lblNeutro){
            mListenerBoton.onDialogNeutralClick(FDJuegoAjustes.this);
        }else if(v == lblPositivo){
            mListenerBoton.onDialogPositiveClick(FDJuegoAjustes.this);
        }else if(v == imaCerrar){
            dismiss();
        }else if(v == imaAudio){
            // Only the icon and the flag change here. Nothing is saved until getObjeto.
            if(bSonido){
                imaAudio.setImageResource(R.drawable.i_sonido_off);
                bSonido = false;
            }else{
                imaAudio.setImageResource(R.drawable.i_sonido_on);
                bSonido = true;
            }
        }
    }

    public boolean isActualizado(){
        // True if any of the five user-set fields differs. iLetra and iIcono are left out because
        // getObjeto derives them from iFuente.
        return oUsuarioActivo.oCuenta.iTema != getiTema() ||
                oUsuarioActivo.oCuenta.iFuente != getiFuente() ||
                oUsuarioActivo.oCuenta.iAudio != getiAudio() ||
                oUsuarioActivo.oCuenta.iSonido != getiSonido() ||
                oUsuarioActivo.oCuenta.iTexto != getiTexto();
    }

}
