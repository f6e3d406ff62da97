/*
 * Loads the active cart and acts on it. The constructor fills a new ECarrito with shared
 * singletons (formatter, texts, active user, active profile and the theme resource for the
 * profile's iTem). It then calls mCargarCarrito, which loads the order's lines and recomputes each
 * line's price from the catalog plus the surcharges of its chosen options. The other methods read
 * that state: mValidarClienteActivo decides from the user's status whether to go on.
 * mDescripcionPedido fills the profile's message template, which mWhatsAppPedido sends to the
 * first number in the profile's WhatsApp list and mOtraAppPedido offers through a share chooser.
 */
package top.selvizo.ui._06_carrito;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjContenido;
import top.selvizo.data.modelo.sql.ObjDetalle;
import top.selvizo.data.modelo.sql.ObjPedidoDetalle;
import top.selvizo.data.source.basedatos.MContenido;
import top.selvizo.data.source.basedatos.MDetalle;
import top.selvizo.data.source.basedatos.MPedido;
import top.selvizo.data.source.basedatos.MPedidoDetalle;
import top.selvizo.data.source.preferencia.SPreferencesApp;
import top.selvizo.data.source.recurso.TextoRecurso;
import top.selvizo.data.themes.Tema;
import top.selvizo.ui.objeto.Formato;
import top.selvizo.ui.objeto.PerfilActivo;
import top.selvizo.ui.objeto.UsuarioActivo;

public class VMCarrito{
   /**
    * Order id to load: a value above 0 loads that order; otherwise the user's cart order for the
    * active profile is loaded.
    */
   int iUPe;
    final ECarrito estado;
    private final MPedido mPedido;
    private final MPedidoDetalle mPedidoDetalle;

    public VMCarrito(Context context, int iUPe) {
        this.iUPe=iUPe;
        estado = new ECarrito();

        estado.formato = Formato.getInstance();
        estado.textoRecurso = TextoRecurso.getInstance(context);

        estado.oUsuarioActivo = UsuarioActivo.getInstance(context);
        estado.oPerfilActivo = PerfilActivo.getInstance(context);
        estado.iResTema = Tema.mResTema(estado.oPerfilActivo.oPerfil.iTem);

        mPedido = MPedido.getInstance(context);
        mPedidoDetalle = MPedidoDetalle.getInstance(context);

        // Runs last because it needs mPedido, mPedidoDetalle and the user and profile assigned
        // above.
        mCargarCarrito(context);
    }

    private void mCargarFormaPagos(Context context) {
        // Rebuilt on each call, the list keeps, in order, the details with iTCD 0 from the
        // profile's contents of type 95; a null detail list is skipped.
        estado.oPerfilActivo.lstFormasPagos = new ArrayList<>();
        for (ObjContenido oContenido : MContenido.getInstance(context).mConsultarPorTipo(estado.oPerfilActivo.oPerfil.iId, 95)) {
            ArrayList<ObjDetalle> oDetalles = MDetalle.getInstance(context).mConsultarPorContenido(oContenido.iId);

            if (oDetalles != null) {
                for (ObjDetalle oDetalle : oDetalles) {
                    if (oDetalle.iTCD == 0) {
                        estado.oPerfilActivo.lstFormasPagos.add(oDetalle);
                    }
                }
            }
        }
    }

    /**
     * Keeps each non-empty sComplemento2, in order, from details of contents with iTCo 91.
     * mWhatsAppPedido uses the first one.
     */
    private void mCargarWhatsApp(Context context) {
        // A fresh list on each call, so reloading does not duplicate numbers.
        estado.oPerfilActivo.lstWhatsApp = new ArrayList<>();
        for (ObjContenido oContenido : MContenido.getInstance(context).mConsultarPorPerfil(estado.oPerfilActivo.oPerfil.iId)) {
            ArrayList<ObjDetalle> oDetalles = MDetalle.getInstance(context).mConsultarPorContenido(oContenido.iId);

            if (oContenido.iTCo == 91) {
                for (ObjDetalle oDetalle : oDetalles) {
                    if (oDetalle.sComplemento2 != null && !oDetalle.sComplemento2.isEmpty()) {
                        estado.oPerfilActivo.lstWhatsApp.add(oDetalle.sComplemento2);
                    }
                }
            }
        }
    }

    public void mCargarCarrito(Context context) {
        // The line list is replaced first, so a reload starts empty. If no order is found, oPedido
        // is null and the list stays empty.
        estado.oUsuarioActivo.oCarrito.lstPedidoDetalles = new ArrayList<>();

        // Consultar el pedido activo
        if(iUPe>0){
            estado.oUsuarioActivo.oCarrito.oPedido = MPedido.getInstance(context).mConsultarPorId(iUPe);
        }else{
                estado.oUsuarioActivo.oCarrito.oPedido = mPedido.mConsultarPorUsuarioCarrito(
                estado.oUsuarioActivo.oUsuario.iId, estado.oPerfilActivo.oPerfil.iId);
        }

        if (estado.oUsuarioActivo.oCarrito.oPedido != null) {
            ArrayList<ObjPedidoDetalle> oPedidoDetalles = mPedidoDetalle.mConsultarPorPedido(estado.oUsuarioActivo.oCarrito.oPedido.iId);
            for (ObjPedidoDetalle oDetalles : oPedidoDetalles) {
                // Un renglón quitado (cantidad 0) no se carga: no sale en la lista ni en el mensaje.
                if (oDetalles.fCantidad == 0) continue;
                // The catalog price plus option surcharges overwrites the stored price, so catalog
                // changes show up on each load.
                oDetalles.fPrecio = mActualizarPrecio(context, oDetalles.iPCo, oDetalles.sComentarios);

                // Status overrides: order status 4 sets each line to 8, and iSurtido 1 sets it to
                // 4. The second check runs later, so 4 wins when both hold.
                if(estado.oUsuarioActivo.oCarrito.oPedido.iEstatus == 4) {
                    oDetalles.iEstatus = 8;
                }

                if(estado.oUsuarioActivo.oCarrito.oPedido.iSurtido == 1) {
                    oDetalles.iEstatus = 4;
                }

                estado.oUsuarioActivo.oCarrito.lstPedidoDetalles.add(oDetalles);
            }
        }
    }

    private float mActualizarPrecio(Context context, int iPCo, String sComentarios) {
        float fPrecio = 0, fPrecioOpciones = 0;

        ObjContenido oContenido = MContenido.getInstance(context).mConsultar(iPCo);
        String sPrecio = oContenido.sCosto.isEmpty() ? "0" : oContenido.sCosto;
        fPrecio = Float.parseFloat(sPrecio);

        // A bad sCosto throws before this try. Inside it, any failure, such as a non-numeric
        // option price, is swallowed and the surcharges summed so far are kept.
        try {
            ArrayList<ObjDetalle> oDetalles = MDetalle.getInstance(context).mConsultarPorContenido(iPCo);
            String [] aOpcionesElegidas = sComentarios.split("\u25a0");

            String sOpcionElegida = "";
            int position = 0;

            for (ObjDetalle oDetalle: oDetalles) {
                if (oDetalle.iTCD == 19) {
                    // With fewer choices than option details, the rest read as empty and add
                    // nothing.
                    sOpcionElegida = (position >= aOpcionesElegidas.length) ? "" : aOpcionesElegidas[position];

                    if (!sOpcionElegida.isEmpty()) {
                        String[] aOpciones = oDetalle.sDescripcion.split("#");
                        String[] aPrecios = oDetalle.sComentario.split("#");

                        // If the name and price counts differ, the detail adds nothing, but
                        // position still advances, so later options keep their own choices.
                        if (aOpciones.length == aPrecios.length) {
                            for (int i = 0; i < aOpciones.length; i++) {
                                if (sOpcionElegida.equals(aOpciones[i])) {
                                    fPrecioOpciones += Float.parseFloat(aPrecios[i]);
                                    break;
                                }
                            }
                        }
                    }

                    position++;
                }
            }
        } catch (Exception ignored) {}

        return fPrecio + fPrecioOpciones;
    }

    /**
     * Status 0 and 3 show a message and block; 2 shows a warning but allows; 1 and any other value
     * allow without a message.
     */
    public boolean mValidarClienteActivo(Carrito oCarrito) {
        switch (estado.oUsuarioActivo.oUsuario.iActivo) {
            case 0:
                oCarrito.mMensajeExcepxion(oCarrito.getResources().getString(R.string.usuario_inactivo));
                return false;
            case 3:
                oCarrito.mMensajeExcepxion(oCarrito.getResources().getString(R.string.usuario_suspendido));
                return false;
            case 2:
                oCarrito.mMensajeExcepxion(oCarrito.getResources().getString(R.string.usuario_limitado));
                return true;
            case 1:
                return true;
        }
        return true;
    }

    public void mIrActivity(Context context, Class<?> oClass, int iParametro) {
        Intent oActivity = new Intent(context, oClass);
        oActivity.putExtra("parametro", iParametro);
        context.startActivity(oActivity);
    }

    public void mWhatsAppPedido(Context context) {
        String sMensaje = mDescripcionPedido();
        // Needs at least one number loaded into lstWhatsApp by mCargarWhatsApp.
        String number = estado.oPerfilActivo.lstWhatsApp.get(0);
        Intent sendIntent = new Intent("android.intent.action.VIEW");
        // The message is URL-encoded with Uri.encode, while the number goes in as stored. If no
        // activity handles the WhatsApp package, the exception is caught and nothing opens.
        sendIntent.setData(Uri.parse("whatsapp://send?phone="+ number+ "&text=" + Uri.encode(sMensaje)));
        sendIntent.setPackage("com.whatsapp");

        try {
            context.startActivity(sendIntent);
        } catch (ActivityNotFoundException ignored) {}
    }

    public void mOtraAppPedido(Context context) {
        String sMensaje = mDescripcionPedido();

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // Appends the Play Store link built from the sLink kept in the app preferences.
        sendIntent.putExtra(Intent.EXTRA_TEXT, sMensaje + "\nhttps://play.google.com/store/apps/details?id="
                + SPreferencesApp.getInstance(context).getObjApp().sLink);
        context.startActivity(Intent.createChooser(sendIntent, "Enviar pedido con"));
    }

    /**
     * Fills the profile's sMensaje template. String.replace swaps every occurrence of each
     * placeholder, and placeholders absent from the template are skipped. oPedido must be loaded,
     * since it is read directly.
     */
    public String mDescripcionPedido() {
        String sDescripcion = estado.oPerfilActivo.oPerfil.sMensaje;
        sDescripcion = sDescripcion.replace("[num_pedido]", String.valueOf(estado.oUsuarioActivo.oCarrito.oPedido.iId));
        sDescripcion = sDescripcion.replace("[nom_perfil]", String.valueOf(estado.oPerfilActivo.oPerfil.sNombre));
        sDescripcion = sDescripcion.replace("[nom_usuario]", String.valueOf(estado.oUsuarioActivo.oUsuario.sNombre));

        String sTotal = "";
        String sDetProductos = "";
        float fCantidad = 0, fSubtotal = 0, fDescuento = 0;

        for (int i = 0; i < estado.oUsuarioActivo.oCarrito.lstPedidoDetalles.size(); i++) {
            ObjPedidoDetalle oPedidoDetalle = estado.oUsuarioActivo.oCarrito.lstPedidoDetalles.get(i);
            // sDetProductos acumula todos los renglones; a sTotal va solo el de este producto.
            int iInicio = sDetProductos.length();
            sDetProductos += "\n" + "*" + estado.formato.mNumero(oPedidoDetalle.fCantidad) + "  " + oPedidoDetalle.sNombre + "*";
            sDetProductos += (oPedidoDetalle.sDescripcion.isEmpty() ? "" : " ```[" + oPedidoDetalle.sDescripcion + "]```");
            sDetProductos += (oPedidoDetalle.sComentarios.isEmpty() ? "" : " _[" + oPedidoDetalle.sComentarios.replace("\u25a0", ", ").replace("|", "-")
                            + "]_");
            // sTotal repeats this line's text, then adds a new line with $ and the unit price when
            // positive, and " - _$" plus the line's stored discount when that is positive, with
            // amounts as mNumero formats them.
            sTotal += sDetProductos.substring(iInicio) + (oPedidoDetalle.fPrecio > 0 ? "\n$" + estado.formato.mNumero(oPedidoDetalle.fPrecio) : "")
                            + (oPedidoDetalle.fDescuento > 0 ? " - " + "_$" + estado.formato.mNumero(oPedidoDetalle.fDescuento)
                            + "_" : "");


            // These sums use fCantidad and the stored fDescuento, not the effective quantity and
            // mMejorDescuento used by PCarritoTotal. When a filled quantity is set, the message
            // totals can differ from the on-screen panel.
            fSubtotal += oPedidoDetalle.fPrecio*oPedidoDetalle.fCantidad;
            fDescuento += oPedidoDetalle.fDescuento;
            fCantidad += oPedidoDetalle.fCantidad;
        }

        sDescripcion = sDescripcion.replace("[det_producto]", sDetProductos);
        sDescripcion = sDescripcion.replace("[det_producto_precio]", sTotal);
        sDescripcion = sDescripcion.replace("[total_cantidad]", estado.formato.mNumero(fCantidad));
        sDescripcion = sDescripcion.replace("[subtotal]", estado.formato.mMoneda(fSubtotal));
        sDescripcion = sDescripcion.replace("[descuento]", "- " + estado.formato.mMoneda(fDescuento));
        // The message total is subtotal minus discount only; disposables and service cost are not
        // added here.
        sDescripcion = sDescripcion.replace("[total]", estado.formato.mMoneda(fSubtotal-fDescuento));

        // Forma de pago 1 (efectivo): se indica con cuánto paga
        sDescripcion = sDescripcion.replace("[forma_pago]",
                (estado.oUsuarioActivo.oCarrito.oPedido.iTFP == 1 &&
                        estado.oUsuarioActivo.oCarrito.oPedido.fPagoCon > 0) ?
                        estado.oUsuarioActivo.oCarrito.oPedido.sFormaPago + " ($" + estado.oUsuarioActivo.oCarrito.oPedido.fPagoCon + ")"
                        : estado.oUsuarioActivo.oCarrito.oPedido.sFormaPago);
        sDescripcion = sDescripcion.replace("[tipo_entrega]", estado.oUsuarioActivo.oCarrito.oPedido.sTipoEntrega);
        sDescripcion = sDescripcion.replace("[tipo_empaque]", estado.oUsuarioActivo.oCarrito.oPedido.sEmpaquetado);
        // An empty note removes the placeholder; otherwise the note is prefixed with *Notas:*.
        sDescripcion = sDescripcion.replace("[nota]", estado.oUsuarioActivo.oCarrito.oPedido.sNota.isEmpty() ? "" :
                "*Notas:* " + estado.oUsuarioActivo.oCarrito.oPedido.sNota);
        // The user's address goes in on a new line only for delivery type 2; otherwise the
        // placeholder is removed.
        sDescripcion = sDescripcion.replace("[direccion]",  estado.oUsuarioActivo.oCarrito.oPedido.iTEn == 2 ?
                "\n" + estado.oUsuarioActivo.oUsuario.sDireccion : "");

        return sDescripcion;
    }
}
