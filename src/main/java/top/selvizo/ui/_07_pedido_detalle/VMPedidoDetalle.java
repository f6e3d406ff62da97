/*
 * Loads everything the order detail screen needs into one EPedidoDetalle object, which
 * PedidoDetalle reads through vm.estado. The constructor gathers the format, text, user and
 * profile singletons and picks the theme from the profile. It then loads the order by id and its
 * lines, keeping only those with a non-zero quantity. mDescripcionPedido fills the profile's
 * message template from that state. mWhatsAppReenvioPedido sends the result to the profile's first
 * WhatsApp number.
 */
package top.selvizo.ui._07_pedido_detalle;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

import top.selvizo.data.modelo.sql.ObjContenido;
import top.selvizo.data.modelo.sql.ObjDetalle;
import top.selvizo.data.modelo.sql.ObjPedidoDetalle;
import top.selvizo.data.source.basedatos.MContenido;
import top.selvizo.data.source.basedatos.MDetalle;
import top.selvizo.data.source.basedatos.MPedido;
import top.selvizo.data.source.basedatos.MPedidoDetalle;
import top.selvizo.data.source.recurso.TextoRecurso;
import top.selvizo.data.themes.Tema;
import top.selvizo.ui.objeto.Formato;
import top.selvizo.ui.objeto.ObjPedidoActivo;
import top.selvizo.ui.objeto.PerfilActivo;
import top.selvizo.ui.objeto.UsuarioActivo;

public class VMPedidoDetalle {
    /**
     * The activity shares this exact instance, so changes the activity makes to the order are seen
     * by mDescripcionPedido.
     */
    final EPedidoDetalle estado;

    /**
     * Crear datos iniciales
     */
    public VMPedidoDetalle(Context context, int iPedido) {
        estado = new EPedidoDetalle();

        /* FORMATOS */
        estado.formato = Formato.getInstance();

        /* TEXTOS */
        estado.textoRecurso = TextoRecurso.getInstance(context);

        /* USUARIO */
        estado.oUsuarioActivo = UsuarioActivo.getInstance(context);

        /* PERFIL */
        estado.oPerfilActivo = PerfilActivo.getInstance(context);

        /* TEMA */
        estado.iResTema = Tema.mResTema(estado.oPerfilActivo.oPerfil.iTem);

        estado.oPedidoActivo = new ObjPedidoActivo();
        estado.oPedidoActivo.oPedido = MPedido.getInstance(context).mConsultarPorId(iPedido);
        // The lines are fetched by the id on the loaded order rather than by the id passed in.
        estado.oPedidoActivo.lstPedidoDetalles = MPedidoDetalle.getInstance(context).mConsultarPorPedido(estado.oPedidoActivo.oPedido.iId);
        // Los renglones quitados (cantidad 0) no se muestran ni se reenvían.
        estado.oPedidoActivo.lstPedidoDetalles.removeIf(oDetalle -> oDetalle.fCantidad == 0);
    }

    /**
     * Rebuilds the profile's payment-method list from scratch. It takes each content of type 95
     * for the profile and keeps only the details whose iTCD is 0. A null detail list for a content
     * is skipped.
     */
    private void mCargarFormaPagos(Context context) {
        /* Terminos de pago */
        estado.oPerfilActivo.lstFormasPagos = new ArrayList<>();
        ArrayList<ObjContenido> lstFormaPagos = MContenido.getInstance(context).mConsultarPorTipo(estado.oPerfilActivo.oPerfil.iId, 95);
        ArrayList<ObjDetalle> lstDetalles;
        for (ObjContenido oFormaPago : lstFormaPagos) {
            lstDetalles = MDetalle.getInstance(context).mConsultarPorContenido(oFormaPago.iId);

            if (lstDetalles != null) {
                for (ObjDetalle oDetalle : lstDetalles) {
                    if (oDetalle.iTCD == 0) {
                        estado.oPerfilActivo.lstFormasPagos.add(oDetalle);
                    }
                }
            }
        }
    }

    public void mWhatsAppReenvioPedido(Context context) {
        String sMensaje = mDescripcionPedido();

        String phone = estado.oPerfilActivo.lstWhatsApp.get(0);
        Intent sendIntent = new Intent("android.intent.action.VIEW");
        // Uri.encode escapes newlines, asterisks and spaces so the whole message survives as a
        // single text query value.
        String url = "whatsapp://send?phone=" + phone + "&text=" + Uri.encode(sMensaje);
        sendIntent.setData(Uri.parse(url));
        // Limiting the intent to the com.whatsapp package means that if that app is missing, the
        // ActivityNotFoundException is caught and nothing happens.
        sendIntent.setPackage("com.whatsapp");
        try {
            context.startActivity(sendIntent);
        } catch (ActivityNotFoundException e) {
        }
    }

    public String mDescripcionPedido() {
        /*
            [num_pedido] NÚMERO DE PEDIDO
            [nom_perfil] NOMBRE DE LA EMPRESA
            [nom_usuario] NOMBRE DEL CLIENTE

            [det_producto] LISTADO DEL PEDIDO DE LOS PRODUCTOS
            [det_producto_precio] LISTADO DEL PEDIDO DE LOS PRODUCTOS CON PRECIO

            [total_cantidad] TOTAL DE UNIDADES
            [subtotal] SUBTOTAL DE LA COMPRA
            [descuento] TOTAL DE DESCUENTOS DE LA COMPRA
            [total] TOTAL NETO DE LA COMPRA

            [forma_pago] FORMA DE PAGO
            [tipo_entrega] TIPO DE ENTREGA
            [tipo_empaque] TIPO DE EMPAQUE
            [nota] NOTAS
                [direccion] DIRECCION DEL CLIENTE
             */

        String sMensaje = "_*(Reenvio)*_\n" + estado.oPerfilActivo.oPerfil.sMensaje;
        // The template is the profile's sMensaje with a resend marker line in front. Each
        // placeholder listed above is replaced below, and placeholders the template lacks have no
        // effect.
        String sNumeroPedido = String.valueOf(estado.oPedidoActivo.oPedido.iId);
        String sPerfil = String.valueOf(estado.oPerfilActivo.oPerfil.sNombre);
        String sUsuario = String.valueOf(estado.oUsuarioActivo.oUsuario.sNombre);
        float fCantidad = 0, fPrecioSinDescuento = 0;

        String sProductos = "", sProductosPrecio = "";

        float fDescuento = 0, fCantidadTotal = 0;

        for (int i = 0; i < estado.oPedidoActivo.lstPedidoDetalles.size(); i++) {
            ObjPedidoDetalle oProducto = estado.oPedidoActivo.lstPedidoDetalles.get(i);
            fCantidad = oProducto.fCantidad;
            // A line with quantity 2, name Taco and comments "Sin cebolla■Extra" becomes a
            // newline, then "*", the mNumero rendering of 2, two spaces, "Taco*", then " _[Sin
            // cebolla, Extra]_". A non-empty description is added in triple backticks before the
            // comments.
            String sProducto = "\n*" + estado.formato.mNumero(fCantidad) + "  " + oProducto.sNombre + "*";

            sProducto += oProducto.sDescripcion.isEmpty() ? "" : " ```[" + oProducto.sDescripcion + "]```";
            sProducto += oProducto.sComentarios.isEmpty() ? "" : " _[" + oProducto.sComentarios.replace("■", ", ").replace("|", "-") + "]_";

            sProductos += sProducto;

            sProductosPrecio += sProducto;
            // The price and discount parts are appended only when greater than zero, so zero-price
            // lines show no price line.
            sProductosPrecio += oProducto.fPrecio > 0 ? "\n$" + estado.formato.mNumero(oProducto.fPrecio) : "";
            sProductosPrecio += oProducto.fDescuento > 0 ? " - _$" + estado.formato.mNumero(oProducto.fDescuento) + "_" : "";

            // Price is multiplied by quantity but each line's discount is added as stored. For
            // example, price 10 × quantity 3 with discount 5 gives subtotal 30, discount 5 and
            // total 25.
            fPrecioSinDescuento += (oProducto.fPrecio * oProducto.fCantidad);
            fDescuento += oProducto.fDescuento;
            fCantidadTotal += oProducto.fCantidad;
        }

        sMensaje = sMensaje.replace("[num_pedido]", sNumeroPedido);
        sMensaje = sMensaje.replace("[nom_perfil]", sPerfil);
        sMensaje = sMensaje.replace("[nom_usuario]", sUsuario);
        sMensaje = sMensaje.replace("[det_producto]", sProductos);
        sMensaje = sMensaje.replace("[det_producto_precio]", sProductosPrecio);
        sMensaje = sMensaje.replace("[total_cantidad]", estado.formato.mNumero(fCantidadTotal));
        sMensaje = sMensaje.replace("[subtotal]", estado.formato.mMoneda(fPrecioSinDescuento));
        sMensaje = sMensaje.replace("[descuento]", "- " + estado.formato.mMoneda(fDescuento));
        sMensaje = sMensaje.replace("[total]", estado.formato.mMoneda(fPrecioSinDescuento - fDescuento));
        // When iTFP is 1 and fPagoCon is positive, the raw float is appended, as in "($200.0)";
        // otherwise only sFormaPago is used.
        sMensaje = sMensaje.replace("[forma_pago]", estado.oPedidoActivo.oPedido.iTFP == 1 && estado.oPedidoActivo.oPedido.fPagoCon > 0 ? estado.oPedidoActivo.oPedido.sFormaPago + " ($" + estado.oPedidoActivo.oPedido.fPagoCon + ")" : estado.oPedidoActivo.oPedido.sFormaPago);
        sMensaje = sMensaje.replace("[tipo_entrega]", estado.oPedidoActivo.oPedido.sTipoEntrega);
        sMensaje = sMensaje.replace("[tipo_empaque]", estado.oPedidoActivo.oPedido.sEmpaquetado);
        // The "*Notas:*" label is added only to a non-empty note; an empty note leaves the
        // placeholder empty.
        sMensaje = sMensaje.replace("[nota]", (!estado.oPedidoActivo.oPedido.sNota.isEmpty() ? "*Notas:* " + estado.oPedidoActivo.oPedido.sNota : estado.oPedidoActivo.oPedido.sNota));
        // The client's address is inserted on its own line only when iTEn is 2.
        sMensaje = sMensaje.replace("[direccion]", (estado.oPedidoActivo.oPedido.iTEn == 2 ? "\n" + estado.oUsuarioActivo.oUsuario.sDireccion : ""));

        return sMensaje;
    }
}
