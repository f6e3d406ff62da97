/*
 * Shows one title detail row with each text line visible only when its text is non-empty, the
 * name's background marked by iActivo, and an optional image. The constructor binds the child
 * views and the image click once; mConfiguracion stores the ObjDetalle and runs sizing, text,
 * hiding and showing in that order, so a later call with another object rewrites every view. An
 * empty sImagen hides the image; otherwise Glide loads it. Tapping the image opens an FDConfirmar
 * dialog of type 1 with the image value.
 */
package top.selvizo.ui._06_detalle;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjDetalle;
import top.selvizo.ui.dialogo.FDConfirmar;
import top.selvizo.ui.objeto.ObjSesion;
import top.selvizo.ui.objeto.UsuarioActivo;

public class HDC15_Titulo implements View.OnClickListener
{
    private final ObjSesion oSesion;
    private final UsuarioActivo oUsuarioActivo;
    private final View view;
    private ImageView imaImagen;
    private TextView lblNombre, lblDescripcion, lblComentario, lblValor, lblComplemento2, lblComplemento3;
    /**
     * Replaced by each mConfiguracion call and read again by onClick, which therefore uses the
     * latest object.
     */
    private ObjDetalle oObjeto;

    public HDC15_Titulo(View view)
    {
        this.view = view;
        oSesion = ObjSesion.getInstance();
        oUsuarioActivo = UsuarioActivo.getInstance(view.getContext());
        mComponentes();
        mEventos();
    }

    private void mComponentes()
    {
		lblNombre = view.findViewById(R.id.lblNombre);
		lblDescripcion = view.findViewById(R.id.lblDescripcion);
		lblComentario = view.findViewById(R.id.lblComentario);
		lblValor = view.findViewById(R.id.lblValor);
		lblComplemento2 = view.findViewById(R.id.lblComplemento2);
		lblComplemento3 = view.findViewById(R.id.lblComplemento3);
		imaImagen = view.findViewById(R.id.imaImagen);
    }

    private void mEventos()
    {
        imaImagen.setOnClickListener(this);
    }

    public void mConfiguracion(ObjDetalle oObjeto)
    {
        this.oObjeto = oObjeto;
        mTamLetras();
        mCargarDatos();
        mOcultar();
        mMostrar();
    }

    private void mTamLetras()
    {
        //Detalle
        lblNombre.setTextSize(oUsuarioActivo.getiLetraT());
        lblDescripcion.setTextSize(oUsuarioActivo.getiLetraD());
        lblComentario.setTextSize(oUsuarioActivo.getiLetraC());
        lblValor.setTextSize(oUsuarioActivo.getiLetraD());
        lblComplemento2.setTextSize(oUsuarioActivo.getiLetraC());
        lblComplemento3.setTextSize(oUsuarioActivo.getiLetraC());
    }

    /**
     * Fields go straight to text; each must be non-null, since mMostrar calls isEmpty on it.
     */
    private void mCargarDatos()
    {
        //Datos
        lblNombre.setText(oObjeto.sNombre);
        lblDescripcion.setText(oObjeto.sDescripcion);
        lblComentario.setText(oObjeto.sComentario);
        lblValor.setText(oObjeto.sValor);
        lblComplemento2.setText(oObjeto.sComplemento2);
        lblComplemento3.setText(oObjeto.sComplemento3);
    }

    /**
     * Baseline state for mMostrar, which runs right after and sets each view's final visibility.
     */
    private void mOcultar()
    {
        //Layout para ocultar
        imaImagen.setVisibility(View.GONE);
        lblNombre.setVisibility(View.GONE);
        lblDescripcion.setVisibility(View.GONE);
        lblComentario.setVisibility(View.GONE);
        lblValor.setVisibility(View.GONE);
        lblComplemento2.setVisibility(View.GONE);
        lblComplemento3.setVisibility(View.GONE);
    }

    private void mMostrar()
    {
        lblNombre.setVisibility(oObjeto.sNombre.isEmpty() ? View.GONE : View.VISIBLE);
        lblDescripcion.setVisibility(oObjeto.sDescripcion.isEmpty() ? View.GONE : View.VISIBLE);
        lblComentario.setVisibility(oObjeto.sComentario.isEmpty() ? View.GONE : View.VISIBLE);
        lblValor.setVisibility(oObjeto.sValor.isEmpty() ? View.GONE : View.VISIBLE);
        lblComplemento2.setVisibility(oObjeto.sComplemento2.isEmpty() ? View.GONE : View.VISIBLE);
        lblComplemento3.setVisibility(oObjeto.sComplemento3.isEmpty() ? View.GONE : View.VISIBLE);
        // iActivo 0 sets a gray background here. Other values clear the name's background.
        if(oObjeto.iActivo == 0)
        {
            lblNombre.setBackgroundColor(Color.GRAY);
        }
        else
        {
            // The reset matters when the same view is configured again after showing an object
            // with iActivo 0, which would otherwise keep the gray.
            lblNombre.setBackgroundColor(Color.TRANSPARENT);
        }

        //Imagen
        if (oObjeto.sImagen.isEmpty())
        {
            // GONE takes no layout space, so no empty frame remains and no Glide load starts.
            imaImagen.setVisibility(View.GONE);
        }
        else
        {
            imaImagen.setVisibility(View.VISIBLE);
            Glide.with(imaImagen.getContext()).load(oObjeto.sImagen).into(imaImagen);
        }
    }

    @Override
    public void onClick(View v)
    {
        if (v == imaImagen)
        {
            // The dialog opens only when there is an image value, and it is added to the session
            // activity's fragment manager under its own getsTag value.
            if (!oObjeto.sImagen.isEmpty())
            {
                FDConfirmar dialogo = new FDConfirmar();
                dialogo.setTipo(imaImagen.getContext(), 1);
                dialogo.setsValor(oObjeto.sImagen);
                dialogo.show(oSesion.getoActivity().getSupportFragmentManager(), dialogo.getsTag());
            }
        }
    }
}
