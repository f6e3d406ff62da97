/*
 * Binds one detail of design 0 to its views. mConfiguracion fills six labels, sized by the active
 * user's font settings, and loads the image through Glide. Tapping the image opens a confirmation
 * dialog that carries the image address. The holder keeps the last bound detail so the click
 * handler reads the current row's image.
 */
package top.selvizo.ui._06_detalle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjDetalle;
import top.selvizo.ui.dialogo.FDConfirmar;
import top.selvizo.ui.objeto.ObjSesion;
import top.selvizo.ui.objeto.UsuarioActivo;

// Holder Detalle de la clase Objeto_Detalle Normal [_00_]
public class HDC00_Normal implements View.OnClickListener {
    private final View view;
    private final ObjSesion oSesion;
    private final UsuarioActivo oUsuarioActivo;
    /**
     * Last detail bound by mConfiguracion; onClick reads its image address.
     */
    private ObjDetalle oObjeto;

    // Componentes Visuales:
    private TextView lblNombre, lblDescripcion, lblComentario, lblValor, lblComplemento2, lblComplemento3;
    private ImageView imaImagen;

    public HDC00_Normal(View view) {
        this.view = view;
        oSesion = ObjSesion.getInstance();
        oUsuarioActivo = UsuarioActivo.getInstance(view.getContext());
        mComponentes();
        // One listener serves the holder for its whole life; onClick checks whichever detail is
        // bound at the moment of the tap.
        imaImagen.setOnClickListener(this);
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

    /**
     * Cada texto se muestra solo si no esta vacio, asi un renglon reciclado no guarda nada del
     * anterior.
     */
    public void mConfiguracion(ObjDetalle oObjeto) {
        this.oObjeto = oObjeto;
        // Title, description and comment sizes come from the user's three font settings; the value
        // reuses the description size and both complements reuse the comment size.
        mTexto(lblNombre, oObjeto.sNombre, oUsuarioActivo.getiLetraT());
        mTexto(lblDescripcion, oObjeto.sDescripcion, oUsuarioActivo.getiLetraD());
        mTexto(lblComentario, oObjeto.sComentario, oUsuarioActivo.getiLetraC());
        mTexto(lblValor, oObjeto.sValor, oUsuarioActivo.getiLetraD());
        mTexto(lblComplemento2, oObjeto.sComplemento2, oUsuarioActivo.getiLetraC());
        mTexto(lblComplemento3, oObjeto.sComplemento3, oUsuarioActivo.getiLetraC());
        // With no image address the view is hidden and Glide is not called for this row.
        imaImagen.setVisibility(oObjeto.sImagen.isEmpty() ? View.GONE : View.VISIBLE);
        if (!oObjeto.sImagen.isEmpty()) {
            Glide.with(imaImagen.getContext()).load(oObjeto.sImagen).into(imaImagen);
        }
    }

    private void mTexto(TextView lbl, String sTexto, int iTam) {
        lbl.setText(sTexto);
        // A single-number setTextSize reads the size in scaled pixels (sp).
        lbl.setTextSize(iTam);
        lbl.setVisibility(sTexto.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * La imagen pregunta si se quiere ver; Detalle la abre con el tag ver.
     */
    @Override
    public void onClick(View v) {
        if (v == imaImagen && !oObjeto.sImagen.isEmpty()) {
            FDConfirmar confirmar = new FDConfirmar();
            confirmar.setTipo(imaImagen.getContext(), 1);
            confirmar.setsValor(oObjeto.sImagen);
            // The dialog is shown through the fragment manager of the session's current activity,
            // under the tag the dialog itself reports.
            confirmar.show(oSesion.getoActivity().getSupportFragmentManager(), confirmar.getsTag());
        }
    }
}
