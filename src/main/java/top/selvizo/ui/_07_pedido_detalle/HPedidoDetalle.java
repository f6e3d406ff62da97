package top.selvizo.ui._07_pedido_detalle;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.NumberFormat;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjContenido;
import top.selvizo.data.modelo.sql.ObjPedidoDetalle;
import top.selvizo.data.network.ImagenWeb;
import top.selvizo.data.source.basedatos.MContenido;
import top.selvizo.ui.HItem;

/**
 * Row holder for one order detail. lblNombre, lblDescripcion and oUsuarioActivo are inherited from
 * HItem.
 */
public class HPedidoDetalle extends HItem {
    private TextView lblNumero, lblSurtido, lblCantidad, lblPrecio, lblDescuento;
    private TextView lblComentario;
    private ImageView imaImagen;
    private ObjPedidoDetalle oObjeto;

    /**
     * Constructor, infla el layout, identifica las vistas , asigna el click
     * @param inflater parámetro necesario para generar la vista
     * @param contenedor vista principal a la que pertenece el H
     */
    public HPedidoDetalle(LayoutInflater inflater, ViewGroup contenedor) {
        super(inflater, contenedor, R.layout.i_pedido_detalle);
        setsTag(getClass().getSimpleName());
        addComponentes();
        // The holder itself is the click listener for the whole row.
        itemView.setOnClickListener(this);
    }

    /**
     * Identificador de vistas, asignación de tamaño de letra
     */
    @Override
    public void addComponentes() {
        // A missing view or a null user stops the remaining lookups and size settings. The message
        // goes to mMensajeExcepcion.
        try {
            imaImagen = itemView.findViewById(R.id.imaObjeto);

            lblNombre = itemView.findViewById(R.id.lblNombre);
            lblDescripcion = itemView.findViewById(R.id.lblDescripcion);
            lblComentario = itemView.findViewById(R.id.lblComentario);
            lblNumero = itemView.findViewById(R.id.lblNumero);
            lblSurtido = itemView.findViewById(R.id.lblSurtido);
            lblCantidad = itemView.findViewById(R.id.lblCantidad);
            lblPrecio = itemView.findViewById(R.id.lblPrecio);
            lblDescuento = itemView.findViewById(R.id.lblDescuento);

            // Sizes come from the active user's letter settings, so rows follow that user's
            // choice.
            lblNombre.setTextSize(oUsuarioActivo.getiLetraD());
            lblDescripcion.setTextSize(oUsuarioActivo.getiLetraC());
            lblComentario.setTextSize(oUsuarioActivo.getiLetraC());
            lblNumero.setTextSize(oUsuarioActivo.getiLetraM());
            lblCantidad.setTextSize(oUsuarioActivo.getiLetraC());
            lblPrecio.setTextSize(oUsuarioActivo.getiLetraC());
            lblDescuento.setTextSize(oUsuarioActivo.getiLetraC());
            lblSurtido.setTextSize(oUsuarioActivo.getiLetraD());
        } catch (Exception ex) {
            mMensajeExcepcion(ex.getMessage());
        }
    }

    /**
     * Inserta los datos en los campos indicados
     * @param oObjPedidoDetalle elemento con la información
     */
    public void bindTitular(ObjPedidoDetalle oObjPedidoDetalle) {
        try {
            String sFormato;
            oObjeto = oObjPedidoDetalle;

            lblNumero.setText(String.valueOf(oObjeto.iUPD));
            lblNombre.setText(oObjeto.sNombre);
            lblDescripcion.setText(oObjeto.sDescripcion);
            // Stored comments are rewritten for display, e.g. "a■b|c" becomes "a, b-c". A null
            // sComentarios throws and skips the rest of the bind.
            lblComentario.setText(oObjeto.sComentarios.replace("■", ", ").replace("|", "-"));

            Resources xResources = itemView.getContext().getResources();

            // Label and value fill the two arguments of R.string.formato_dos_puntos.
            sFormato = getsFormatoDosPuntos(xResources.getString(R.string.surtido), mFormatoNumero(oObjeto.fSurtido));
            lblSurtido.setText(sFormato);

            sFormato = getsFormatoDosPuntos(xResources.getString(R.string.cant), mFormatoNumero(oObjeto.fCantidad));
            lblCantidad.setText(sFormato);

            // The price is the symbol directly followed by the number, without the colon format.
            sFormato = xResources.getString(R.string.precio_simbolo) + mFormatoNumero(oObjeto.fPrecio);
            lblPrecio.setText(sFormato);

            sFormato = getsFormatoDosPuntos(xResources.getString(R.string.desc), mFormatoNumero(oObjeto.fDescuento));
            lblDescuento.setText(sFormato);


            // Every branch sets visibility because holders are reused, and a recycled row must not
            // keep the previous row's state.
            lblDescripcion.setVisibility(oObjeto.sDescripcion.isEmpty() ? View.GONE : View.VISIBLE);
            lblComentario.setVisibility(oObjeto.sComentarios.isEmpty() ? View.GONE : View.VISIBLE);

            // The surtido line is shown only when the active user isDueno.
            lblSurtido.setVisibility(oUsuarioActivo.isDueno() ? View.VISIBLE : View.GONE);

            // Comparison is exact, so only a value of exactly 0 hides the label.
            lblCantidad.setVisibility(oObjeto.fCantidad == 0 ? View.GONE : View.VISIBLE);
            lblPrecio.setVisibility(oObjeto.fPrecio == 0 ? View.GONE : View.VISIBLE);
            lblDescuento.setVisibility(oObjeto.fDescuento == 0 ? View.GONE : View.VISIBLE);

            // Content is looked up by iPCo on every bind. A null result hides the image.
            ObjContenido oContenido = MContenido.getInstance(itemView.getContext()).mConsultar(oObjeto.iPCo);
            if (oContenido != null && !oContenido.sImagen.isEmpty()) {
                ImagenWeb.getInstance().mConErrorURL(oContenido.sImagen, R.drawable.ic_launcher_foreground, imaImagen);
                imaImagen.setVisibility(View.VISIBLE);
            } else {
                // Hidden so a recycled row does not show the previous item's image.
                imaImagen.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            mMensajeExcepcion(e.getMessage());
        }
    }

    /**
     * Devuelve el número en formato
     * @param fValor float necesario para usar la función
     * @return regresa el valor en formato
     */
    public String mFormatoNumero(float fValor) {
        // Uses the default locale, e.g. in en-US 1234.5f gives "1,234.5" and 3.0f gives "3".
        NumberFormat xNumberFormat = NumberFormat.getNumberInstance();
        return xNumberFormat.format(fValor);
    }

    /**
     * Devuelve la composición de la cadena
     * @param sEtiqueta cadena necesario para usar la función
     * @param sContenido cadena necesario para usar la función
     * @return regresa cadena compuesta
     */
    public String getsFormatoDosPuntos(String sEtiqueta, String sContenido) {
        Context context = itemView.getContext();
        return context.getResources().getString(R.string.formato_dos_puntos, sEtiqueta, sContenido);
    }
}
