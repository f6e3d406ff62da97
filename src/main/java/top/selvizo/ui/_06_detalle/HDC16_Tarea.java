/*
 * Binds one ObjDetalle to an item view with a read checkbox and a collapsible body. mConfiguracion
 * sets the font sizes, copies the texts and the checkbox state, and hides every child. It then
 * shows the name, value, third complement and image according to their content and the checkbox.
 * One listener serves the root, name, image and checkbox: the checkbox writes its state back into
 * the bound object's sRespuesta, and the other three toggle the description, comment and
 * complements. onClick reads the bound object, so mConfiguracion must run before any tap.
 */
package top.selvizo.ui._06_detalle;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjDetalle;
import top.selvizo.data.modelo.sql.ObjPerfil;
import top.selvizo.data.network.ImagenWeb;
import top.selvizo.data.source.preferencia.SPreferencesApp;
import top.selvizo.ui.objeto.UsuarioActivo;

public class HDC16_Tarea implements View.OnClickListener {
    private final View view;

    private final UsuarioActivo oUsuarioActivo;
    private final ObjPerfil oPerfil;

    /**
     * Replaced on each mConfiguracion call; onClick mutates this same object, so the checkbox
     * state survives a later rebind of the same instance.
     */
    private ObjDetalle oObjeto;
    private TextView lblNombre, lblDescripcion, lblComentario;
    private TextView lblValor, lblComplemento2, lblComplemento3;
    private CheckBox chxLeido;
    private ImageView imaImagen;

    public HDC16_Tarea(View view) {
        this.view = view;

        SPreferencesApp oPreferencesApp;
        oPreferencesApp = SPreferencesApp.getInstance(view.getContext());

        oUsuarioActivo = UsuarioActivo.getInstance(view.getContext());
        oPerfil = oPreferencesApp.getObjPerfil();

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
        chxLeido = view.findViewById(R.id.chxLeido);
        imaImagen = view.findViewById(R.id.imaImagen);

    }

    private void mEventos() {
        view.setOnClickListener(this);
        imaImagen.setOnClickListener(this);
        lblNombre.setOnClickListener(this);
        chxLeido.setOnClickListener(this);
    }

    /**
     * Order matters: mCargarDatos sets the checkbox before mMostrar reads it, and mOcultar resets
     * every child, so the description and comment, which mMostrar never touches, always start
     * hidden.
     */
    public void mConfiguracion(ObjDetalle oObjeto) {
        this.oObjeto = oObjeto;
        mTamLetras();
        mCargarDatos();
        mOcultar();
        mMostrar();
    }

    /**
     * Tamaño de las letras
     */
    private void mTamLetras() {
        lblNombre.setTextSize(oUsuarioActivo.getiLetraT());
        lblDescripcion.setTextSize(oUsuarioActivo.getiLetraD());
        lblComentario.setTextSize(oUsuarioActivo.getiLetraD());
        lblValor.setTextSize(oUsuarioActivo.getiLetraC());
        lblComplemento2.setTextSize(oUsuarioActivo.getiLetraC());
        lblComplemento3.setTextSize(oUsuarioActivo.getiLetraC());
    }

    /**
     * Cargar datos de detalle
     */
    private void mCargarDatos() {
        lblNombre.setText(oObjeto.sNombre);
        lblDescripcion.setText(oObjeto.sDescripcion);
        lblComentario.setText(oObjeto.sComentario);
        lblValor.setText(oObjeto.sValor);
        lblComplemento2.setText(oObjeto.sComplemento2);
        lblComplemento3.setText(oObjeto.sComplemento3);

        // An empty answer counts as unchecked; otherwise Boolean.parseBoolean accepts only "true"
        // ignoring case, so "TRUE" checks the box and any other text, such as "1", leaves it
        // unchecked.
        String sValorLeido = (oObjeto.sRespuesta.isEmpty()) ? "false" : oObjeto.sRespuesta;
        chxLeido.setChecked(Boolean.parseBoolean(sValorLeido));

    }

    /**
     * Ocultar elementos
     */
    private void mOcultar() {
        imaImagen.setVisibility(View.GONE);
        lblNombre.setVisibility(View.GONE);
        lblDescripcion.setVisibility(View.GONE);
        lblComentario.setVisibility(View.GONE);
        lblValor.setVisibility(View.GONE);
        lblComplemento2.setVisibility(View.GONE);
        lblComplemento3.setVisibility(View.GONE);
    }

    /**
     * Mostrar elementos
     */
    private void mMostrar() {
        lblNombre.setVisibility(!oObjeto.sNombre.isEmpty() ? View.VISIBLE : View.GONE);
        lblValor.setVisibility(!oObjeto.sValor.isEmpty() ? View.VISIBLE : View.GONE);
        lblComplemento2.setVisibility(View.GONE);
        lblComplemento3.setVisibility(!oObjeto.sComplemento3.isEmpty() ? View.VISIBLE : View.GONE);
        imaImagen.setVisibility(View.VISIBLE);

        if (oObjeto.sImagen.isEmpty()) {
            // Clears any earlier Glide request on this view so a pending remote load cannot later
            // replace the local drawable.
            Glide.with(imaImagen.getContext()).clear(imaImagen);
            imaImagen.setImageResource(R.drawable.i_rezo);
            // The profile color is stored without the leading '#', so "1E88E5" becomes "#1E88E5";
            // Color.parseColor throws IllegalArgumentException on text it cannot parse.
            imaImagen.setColorFilter(Color.parseColor("#" + oPerfil.sCPrimario));
        } else {
            imaImagen.clearColorFilter();
            ImagenWeb.getInstance().mConErrorURL(oObjeto.sImagen, R.drawable.i_rezo, imaImagen);
        }

        // Both branches replace the filter set above, so the final tint depends only on the
        // checkbox; unchecked also shows the value even when sValor is empty.
        if (chxLeido.isChecked()) {
            imaImagen.clearColorFilter();
            lblValor.setVisibility(View.GONE);
        } else {
            imaImagen.setColorFilter(Color.parseColor("#" + oPerfil.sCSecundario));
            lblValor.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Click en los objetos
     *
     * @param view datos de la vista a controlar
     */
    @Override
    public void onClick(View view) {

        // A CheckBox toggles itself before its click listener runs, so isChecked() here already
        // reports the new state.
        if (view == chxLeido) {

            oObjeto.sRespuesta = String.valueOf(chxLeido.isChecked());

            // Checking also collapses the description and comment; unchecking restores only the
            // value and leaves the body collapsed until the next tap.
            if (chxLeido.isChecked()) {
                imaImagen.clearColorFilter();
                lblValor.setVisibility(View.GONE);
                lblDescripcion.setVisibility(View.GONE);
                lblComentario.setVisibility(View.GONE);
            } else {
                imaImagen.setColorFilter(Color.parseColor("#" + oPerfil.sCSecundario));
                lblValor.setVisibility(View.VISIBLE);
            }
        } else if (view == lblNombre || view == imaImagen || view == this.view) {
            // Collapses only when both description and comment are showing; any other combination
            // expands. For example, after the checkbox hides both, the next tap on the name shows
            // them again.
            if (lblDescripcion.getVisibility() != View.GONE && lblComentario.getVisibility() != View.GONE) {
                lblDescripcion.setVisibility(View.GONE);
                lblComentario.setVisibility(View.GONE);
                lblComplemento2.setVisibility(View.GONE);
                lblComplemento3.setVisibility(View.GONE);
            } else {
                lblDescripcion.setVisibility(View.VISIBLE);
                lblComentario.setVisibility(View.VISIBLE);
                // Each complement is shown only when its own text is not empty.
                lblComplemento2.setVisibility(oObjeto.sComplemento2.isEmpty() ? View.GONE : View.VISIBLE);
                lblComplemento3.setVisibility(oObjeto.sComplemento3.isEmpty() ? View.GONE : View.VISIBLE);
            }
        }
    }
}
