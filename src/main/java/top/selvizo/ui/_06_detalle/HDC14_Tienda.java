/*
 * Shows one shop item with name, description, comment, a discount label, a use button and an
 * image, and lets a bought item be put into use on the account. mConfiguracion first loads the
 * ObjTienda row for the active user and the item's content id (iPCo); a null result means not
 * bought, and both isComprado and isEnUso read that field, so the lookup must run before loading
 * and showing. The use button's label comes from isEnUso, which matches an image id found in the
 * item's details against the account slots. Clicking "usar" writes the image id into one account
 * slot, saves the account on a HiloActualizarCuenta task and relabels the button.
 */
package top.selvizo.ui._06_detalle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjDetalle;
import top.selvizo.data.modelo.sql.ObjImagen;
import top.selvizo.data.modelo.sql.ObjPerfil;
import top.selvizo.data.modelo.sql.ObjTienda;
import top.selvizo.data.source.basedatos.MDetalle;
import top.selvizo.data.source.basedatos.MImagen;
import top.selvizo.data.source.basedatos.MTienda;
import top.selvizo.data.source.preferencia.SPreferencesApp;
import top.selvizo.data.source.recurso.ImagenRecurso;
import top.selvizo.ui._05_juego.HiloActualizarCuenta;
import top.selvizo.ui.dialogo.FDConfirmar;
import top.selvizo.ui.objeto.ObjSesion;
import top.selvizo.ui.objeto.UsuarioActivo;

public class HDC14_Tienda implements View.OnClickListener
{
    private final ObjSesion oSesion;
    private final UsuarioActivo oUsuarioActivo;
    private final ObjPerfil oPerfil;
    private final View view;
    private ImageView imaImagen;
    private TextView lblNombre, lblDescripcion, lblComentario, lblValor, lblComplemento2, lblComplemento3;
    private ObjDetalle oObjeto;
    /**
     * Null when the active user has no shop row for this content; reloaded on every mConfiguracion
     * call.
     */
    private ObjTienda oTienda;
    private int iPrecio;

    public HDC14_Tienda(View view)
    {
        this.view = view;
        oSesion = ObjSesion.getInstance();
        oUsuarioActivo = UsuarioActivo.getInstance(view.getContext());
        oPerfil = SPreferencesApp.getInstance(view.getContext()).getObjPerfil();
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
        // The second extra line doubles as the use button, so it shares this listener with the
        // image.
        lblComplemento2.setOnClickListener(this);
    }

    public void mConfiguracion(ObjDetalle oObjeto)
    {
        this.oObjeto = oObjeto;

        // Must run before mCargarDatos and mMostrar, which decide the button label and visibility
        // from oTienda.
        oTienda = MTienda.getInstance(view.getContext()).mConsultarPorId(oUsuarioActivo.oUsuario.iId, oObjeto.iPCo);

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

    private void mCargarDatos()
    {
        //Datos
        lblNombre.setText(oObjeto.sNombre);
        lblDescripcion.setText(oObjeto.sDescripcion);
        lblComentario.setText(oObjeto.sComentario);

        // iComplemento1 is a discount percentage and the cast truncates: sValor "200" with 25
        // gives 200 - 50.0 = 150, while "99" with 15 gives 99 - 14.85 = 84.15, stored as 84.
        // sValor must parse as an integer or parseInt throws.
        iPrecio = (int) (Integer.parseInt(oObjeto.sValor) - (Integer.parseInt(oObjeto.sValor) * oObjeto.iComplemento1 * 0.01));
        String sPrecio = view.getResources().getString(R.string.formato_tienda_monedas, iPrecio);
        lblValor.setText(sPrecio);

        // The label set here is what onClick later compares against the "usar" string, so it
        // decides whether a tap on the button does anything.
        int iEncListo = isEnUso() ? R.string.en_uso : R.string.usar;
        lblComplemento2.setText(iEncListo);

        String sDescuento = view.getResources().getString(R.string.formato_decuento, oObjeto.iComplemento1);
        lblComplemento3.setText(sDescuento);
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
        lblNombre.setVisibility(oObjeto.sNombre.isEmpty() ? View.GONE : View.VISIBLE);
        lblDescripcion.setVisibility(oObjeto.sDescripcion.isEmpty() ? View.GONE : View.VISIBLE);
        lblComentario.setVisibility(oObjeto.sComentario.isEmpty() ? View.GONE : View.VISIBLE);
        // The price label stays hidden whatever iPrecio holds.
        lblValor.setVisibility(View.GONE);
        // The use button appears only for bought items, that is when a shop row was found.
        lblComplemento2.setVisibility(isComprado() ? View.VISIBLE : View.GONE);
        // The discount text shows only for a positive percentage; 0 hides it.
        lblComplemento3.setVisibility(oObjeto.iComplemento1 > 0 ? View.VISIBLE : View.GONE);
        imaImagen.setVisibility(View.VISIBLE);

        //Imagen
        if (!oObjeto.sImagen.isEmpty())
        {
            Glide.with(imaImagen.getContext()).load(oObjeto.sImagen).into(imaImagen);
        }
        //Imagen del recurso local
        if (!oObjeto.sComplemento2.isEmpty())
        {
			// sComplemento2 is passed to ImagenRecurso to resolve a local drawable. With an empty
			// value and no remote image, the placeholder is set instead.
			imaImagen.setImageResource(ImagenRecurso.getInstance().iResImagen(oObjeto.sComplemento2));
        }
        else if (oObjeto.sImagen.isEmpty())
        {
            Glide.with(imaImagen.getContext()).clear(imaImagen);
            imaImagen.setImageResource(R.drawable.i_sin_imagen);
        }
    }

    private boolean isComprado()
    {
        return oTienda != null;
    }

    private boolean isEnUso()
    {
        if (oTienda != null)
        {
            //Buscar la imagen asociada al contenido y compararla con las de la cuenta
            int iCarta = 0;
            // The first detail of the bought content whose iTCD is 35 supplies the image id; a
            // null or empty sComplemento2 counts as 0, which the check below never matches, and
            // non-numeric text makes parseInt throw. Example: sComplemento2 "12" with oCuenta.iMar
            // 12 returns true, so the label reads "en uso".
            List<ObjDetalle> oLista = MDetalle.getInstance(view.getContext()).mConsultarPorContenido(oTienda.iPCo);
            for (ObjDetalle oDetalle : oLista)
            {
                if (oDetalle.iTCD == 35)
                {
                    String sCarta = (oDetalle.sComplemento2 == null || oDetalle.sComplemento2.isEmpty()) ? "0" : oDetalle.sComplemento2;
                    iCarta = Integer.parseInt(sCarta);
                    break;
                }
            }
            // iFon, iMar, iDec, iPan and the iCarta slot that onClick may set are compared.
            return (iCarta > 0 && (oUsuarioActivo.oCuenta.iFon == iCarta || oUsuarioActivo.oCuenta.iMar == iCarta || oUsuarioActivo.oCuenta.iDec == iCarta || oUsuarioActivo.oCuenta.iPan == iCarta || oUsuarioActivo.oCuenta.iCarta == iCarta));
        }
        return false;
    }

    @Override
    public void onClick(View v)
    {
        if (v == imaImagen)
        {
            if (!oObjeto.sImagen.isEmpty())
            {
                FDConfirmar dialogo = new FDConfirmar();
                dialogo.setTipo(imaImagen.getContext(), 1);
                dialogo.setsValor(oObjeto.sImagen);
                dialogo.show(oSesion.getoActivity().getSupportFragmentManager(), dialogo.getsTag());
            }
        } else if (v == lblComplemento2)
        {
            //Click en usar
            if (lblComplemento2.getText().toString().equals(view.getResources().getString(R.string.usar)))
            {
                // Both ids fall back to 0 for null or empty text; only iImagen1 feeds the lookup,
                // and a missing image row leaves the account and the label unchanged.
                int iImagen1 = Integer.parseInt(oObjeto.sComplemento2 == null || oObjeto.sComplemento2.isEmpty() ? "0" : oObjeto.sComplemento2);
                int iImagen2 = Integer.parseInt(oObjeto.sComplemento3 == null || oObjeto.sComplemento3.isEmpty() ? "0" : oObjeto.sComplemento3);
                ObjImagen oImagen = MImagen.getInstance(lblComplemento2.getContext()).mConsultarPorId(iImagen1);
                if(oImagen != null)
                {
                    // iTIm picks which account slot receives the image id; any value other than 1,
                    // 2, 3, 4 or 7 changes no slot but still saves the account and switches the
                    // label.
                    if(oImagen.iTIm == 1)
                    {
                        oUsuarioActivo.oCuenta.iFon = oImagen.iId;
                    }
                    else if(oImagen.iTIm == 2)
                    {
                        oUsuarioActivo.oCuenta.iMar = oImagen.iId;
                    }
                    else if(oImagen.iTIm == 3)
                    {
                        oUsuarioActivo.oCuenta.iDec = oImagen.iId;
                    }
                    else if(oImagen.iTIm == 4)
                    {
                        oUsuarioActivo.oCuenta.iPan = oImagen.iId;
                    }
                    else if(oImagen.iTIm == 7)
                    {
                        oUsuarioActivo.oCuenta.iCarta = oImagen.iId;
                    }
                    //Actualizar cuentas
                    HiloActualizarCuenta hiloActualizarCuenta = new HiloActualizarCuenta(view.getContext(), oUsuarioActivo.oCuenta);
                    hiloActualizarCuenta.execute();
                    //Cambio de boton
                    lblComplemento2.setText(R.string.en_uso);
                }
            }
        }
    }
}
