/*
 * Binds an ObjDetalle to a list row: it sets text sizes, fills and shows the non-empty labels, and
 * chooses between a value and an image. When sValor has text the image is hidden. Otherwise the
 * image shows sImagen through Glide, or the i_vineta drawable when there is no URL. Tapping the
 * image opens sLink as a web page when the link is non-empty.
 */
package top.selvizo.ui._06_detalle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjDetalle;
import top.selvizo.ui.objeto.ObjSesion;
import top.selvizo.ui.objeto.UsuarioActivo;

public class HDC10_Listado implements View.OnClickListener {

    private final View view;

    private final ObjSesion oSesion;
    private final UsuarioActivo oUsuarioActivo;

    private ObjDetalle oObjeto;

    private TextView lblNombre, lblDescripcion, lblComentario, lblValor, lblComplemento2, lblComplemento3;

    private ImageView imaImagen;

    public HDC10_Listado(View view) {
        this.view = view;

        oSesion = ObjSesion.getInstance();
        oUsuarioActivo = UsuarioActivo.getInstance(view.getContext());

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
        // Only the image gets a click listener, so taps on the labels reach nothing here.
        imaImagen.setOnClickListener(this);
    }

    /**
     * Call before any tap: onClick reads oObjeto.
     */
    public void mConfiguracion(ObjDetalle oObjeto) {
        this.oObjeto = oObjeto;

        mTamLetras();
        mCargarDatos();
        mOcultar();
        mMostrar();
    }

    private void mTamLetras(){
        // Name and value share the largest size getter, getiLetraT.
        lblNombre.setTextSize(oUsuarioActivo.getiLetraT());
        lblDescripcion.setTextSize(oUsuarioActivo.getiLetraD());
        lblComentario.setTextSize(oUsuarioActivo.getiLetraC());
        lblValor.setTextSize(oUsuarioActivo.getiLetraT());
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
        // Each label is shown only when its text is non-empty.
        lblNombre.setVisibility(!oObjeto.sNombre.isEmpty() ? View.VISIBLE : View.GONE);
        lblDescripcion.setVisibility(!oObjeto.sDescripcion.isEmpty() ? View.VISIBLE : View.GONE);
        lblComentario.setVisibility(!oObjeto.sComentario.isEmpty() ? View.VISIBLE : View.GONE);
        lblValor.setVisibility(!oObjeto.sValor.isEmpty() ? View.VISIBLE : View.GONE);
        lblComplemento2.setVisibility(!oObjeto.sComplemento2.isEmpty() ? View.VISIBLE : View.GONE);
        lblComplemento3.setVisibility(!oObjeto.sComplemento3.isEmpty() ? View.VISIBLE : View.GONE);

        // The value and the image never show together. A non-empty sValor hides the image
        // completely.
        if (oObjeto.sValor.isEmpty()) {
            imaImagen.setVisibility(View.VISIBLE);
            if (oObjeto.sImagen.isEmpty()) {
                // Cancels any earlier Glide request for this recycled view before the fixed bullet
                // drawable is set.
                Glide.with(imaImagen.getContext()).clear(imaImagen);
                imaImagen.setImageResource(R.drawable.i_vineta);
            } else {
                Glide.with(imaImagen.getContext()).load(oObjeto.sImagen).into(imaImagen);
            }
        } else {
            imaImagen.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == imaImagen || view == lblNombre || view == lblDescripcion) {
            // An empty link makes the tap a no-op.
            if (!oObjeto.sLink.isEmpty()) {
                oSesion.getModelo().mVerSitioWeb(oObjeto.sLink);
            }
        }
    }
}
