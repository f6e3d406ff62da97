/*
 * Shows one recipe-linked detail row and lets its image open that recipe. The constructor binds
 * the child views of the given view and registers the image click once; mConfiguracion then stores
 * an ObjDetalle and runs font sizing, data loading, hiding and showing in that order. When sValor
 * holds a content id, loading looks that content up through MContenido and copies its name and
 * image into the ObjDetalle itself, so the caller's object is changed. A click on the image opens
 * Detalle for the same id through the session model.
 */
package top.selvizo.ui._06_detalle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjContenido;
import top.selvizo.data.modelo.sql.ObjDetalle;
import top.selvizo.data.source.basedatos.MContenido;
import top.selvizo.ui.objeto.ObjSesion;
import top.selvizo.ui.objeto.UsuarioActivo;

public class HDC12_Receta implements View.OnClickListener
{
    private final ObjSesion oSesion;
    private final UsuarioActivo oUsuarioActivo;
    private final View view;
    private ImageView imaImagen;
    private TextView lblNombre, lblDescripcion, lblComentario, lblValor, lblComplemento2, lblComplemento3;
    private ObjDetalle oObjeto;

    public HDC12_Receta(View view)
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

    /**
     * Public entry point that may be called again with another ObjDetalle, since every step
     * rereads oObjeto and resets text, size and visibility. The steps must keep this order,
     * because mMostrar reads the sComplemento2, sComplemento3 and sImagen values that mCargarDatos
     * fills in.
     */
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
        lblNombre.setTextSize(oUsuarioActivo.getiLetraD());
        lblDescripcion.setTextSize(oUsuarioActivo.getiLetraD());
        lblComentario.setTextSize(oUsuarioActivo.getiLetraD());
        lblValor.setTextSize(oUsuarioActivo.getiLetraD());
        lblComplemento2.setTextSize(oUsuarioActivo.getiLetraD());
        // The third extra line takes the getiLetraM size, unlike every other label here.
        lblComplemento3.setTextSize(oUsuarioActivo.getiLetraM());
    }

    private void mCargarDatos()
    {
        //Cargar el nombre de la receta
        if (!oObjeto.sValor.isEmpty())
        {
            // sValor must hold a decimal integer here or parseInt throws; the same parse is
            // repeated in onClick for navigation.
            ObjContenido objReceta = MContenido.getInstance(view.getContext()).mConsultar(Integer.parseInt(oObjeto.sValor));
            oObjeto.sComplemento2 = objReceta.sNombre;
            oObjeto.sImagen = objReceta.sImagen;
        }
        // Example: iComplemento1 of 1 stores the "opcional" string resource, and any other value
        // stores "", which mMostrar then treats as hidden.
        oObjeto.sComplemento3 = (oObjeto.iComplemento1 == 1) ? view.getContext().getResources().getString(R.string.opcional) : "";

        //Datos
        lblNombre.setText(oObjeto.sNombre);
        lblDescripcion.setText(oObjeto.sDescripcion);
        lblComentario.setText(oObjeto.sComentario);
        lblValor.setText(oObjeto.sValor);
        lblComplemento2.setText(oObjeto.sComplemento2);
        lblComplemento3.setText(oObjeto.sComplemento3);
    }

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
        // Each string field must be non-null, as isEmpty is called on it directly.
        lblNombre.setVisibility(oObjeto.sNombre.isEmpty() ? View.GONE : View.VISIBLE);
        lblDescripcion.setVisibility(oObjeto.sDescripcion.isEmpty() ? View.GONE : View.VISIBLE);
        lblComentario.setVisibility(oObjeto.sComentario.isEmpty() ? View.GONE : View.VISIBLE);
        // lblValor stays hidden whatever sValor holds; the id is only used for the lookup above
        // and for navigation.
        lblValor.setVisibility(View.GONE);
        lblComplemento2.setVisibility(oObjeto.sComplemento2.isEmpty() ? View.GONE : View.VISIBLE);
        lblComplemento3.setVisibility(oObjeto.sComplemento3.isEmpty() ? View.GONE : View.VISIBLE);
        imaImagen.setVisibility(View.VISIBLE);

        //Imagen
        if (oObjeto.sImagen.isEmpty())
        {
            // Clearing cancels any pending Glide load into this view, so an older request cannot
            // replace the placeholder set next.
            Glide.with(imaImagen.getContext()).clear(imaImagen);
            imaImagen.setImageResource(R.drawable.i_sin_imagen);
        }
        else
        {
            Glide.with(imaImagen.getContext()).load(oObjeto.sImagen).into(imaImagen);
        }
    }

    @Override
    public void onClick(View v)
    {
        //Abrir el detalle de la receta enlazada
        if (v == imaImagen && !oObjeto.sValor.isEmpty())
        {
            oSesion.getModelo().mIrActivity(Detalle.class, Integer.parseInt(oObjeto.sValor));
        }
    }
}
