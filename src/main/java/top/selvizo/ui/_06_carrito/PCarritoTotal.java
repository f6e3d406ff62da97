/*
 * Fills the cart's totals table (quantity, subtotal, discount, disposables, service and total)
 * from the active user's cart held in the shared ECarrito state. The constructor looks up the
 * table's views and sizes their text. mCargarDatos, also reached through mActualizar, recomputes
 * every sum from the order lines and then decides which rows show. When no line has a price, only
 * the quantity is filled in and the money rows are hidden. The sums stay in fields between runs,
 * so getfDesechable returns the disposables cost from the last mCargarDatos call, or 0 before the
 * first.
 */
package top.selvizo.ui._06_carrito;

import android.os.Build;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjContenido;
import top.selvizo.data.modelo.sql.ObjPedidoDetalle;
import top.selvizo.data.source.basedatos.MContenido;
import top.selvizo.data.source.basedatos.MDetalle;
import top.selvizo.ui.App;
import top.selvizo.ui.Modelo;
import top.selvizo.ui.objeto.Formato;
import top.selvizo.ui.objeto.ObjContenidoActivo;
import top.selvizo.ui.objeto.ObjPedidoActivo;

public class PCarritoTotal {
    private final App oActivity;
    private final ECarrito estado;

    private final Formato formato;

    /**
     * Sums from the latest mCargarDatos run; the ones it resets start at 0 on each run and grow
     * line by line.
     */
    private float fCantidad=0, fSubtotal=0, fDescuento=0, fSurtido=0, fServicio=0, fDesechable=0;

    private final TableLayout tlCarritoTotal;
    private TextView etiSubTotal, lblSubTotal, etiDescuento, lblDescuento, etiTotal, lblTotal;
    private TextView etiDesechable, lblDesechable, etiServicio, lblServicio;
    private TextView etiCantidad, lblCantidad;
    private TextView etiSurtido, lblSurtido;
    private TableRow trSurtido;

    public PCarritoTotal(App oActivity, ECarrito estado) {
        this.oActivity = oActivity;
        this.estado = estado;
        formato = Formato.getInstance();
        tlCarritoTotal = oActivity.findViewById(R.id.tlCarritoTotal);

        // addComponenetes must run first because mTamLetra sizes the views it assigns; in the
        // other order mTamLetra would hit null fields.
        addComponenetes();
        mTamLetra();
    }

    private void addComponenetes() {
        trSurtido = tlCarritoTotal.findViewById(R.id.trSurtido);

        etiSubTotal = tlCarritoTotal.findViewById(R.id.etiSubTotal);
        etiDescuento = tlCarritoTotal.findViewById(R.id.etiDescuento);
        etiDesechable = tlCarritoTotal.findViewById(R.id.etiDesechable);
        etiServicio = tlCarritoTotal.findViewById(R.id.etiServicio);
        etiTotal = tlCarritoTotal.findViewById(R.id.etiTotal);
        etiCantidad = tlCarritoTotal.findViewById(R.id.etiCantidad);
        etiSurtido= tlCarritoTotal.findViewById(R.id.etiSurtido);

        lblSubTotal = tlCarritoTotal.findViewById(R.id.lblSubTotal);
        lblDescuento = tlCarritoTotal.findViewById(R.id.lblDescuento);
        lblDesechable = tlCarritoTotal.findViewById(R.id.lblDesechable);
        lblServicio = tlCarritoTotal.findViewById(R.id.lblServicio);
        lblTotal = tlCarritoTotal.findViewById(R.id.lblTotal);
        lblCantidad = tlCarritoTotal.findViewById(R.id.lblCantidad);
        lblSurtido= tlCarritoTotal.findViewById(R.id.lblSurtido);

        // setTooltipText exists only from API 26, so on older devices the disposables and service
        // amounts show no tooltip.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            lblDesechable.setTooltipText(lblDesechable.getContext().getString(R.string.costo_variable_desechable));}

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            lblServicio.setTooltipText(lblServicio.getContext().getString(R.string.costo_variable_servicio));}
    }

    private void mTamLetra() {
        // All fourteen labels get the same size from the active user's getiLetraD, which
        // TextView.setTextSize(float) reads as scaled sp.
        etiCantidad.setTextSize(estado.oUsuarioActivo.getiLetraD());
        etiSurtido.setTextSize(estado.oUsuarioActivo.getiLetraD());
        etiSubTotal.setTextSize(estado.oUsuarioActivo.getiLetraD());
        etiDescuento.setTextSize(estado.oUsuarioActivo.getiLetraD());
        etiDesechable.setTextSize(estado.oUsuarioActivo.getiLetraD());
        etiServicio.setTextSize(estado.oUsuarioActivo.getiLetraD());
        etiTotal.setTextSize(estado.oUsuarioActivo.getiLetraD());
        lblCantidad.setTextSize(estado.oUsuarioActivo.getiLetraD());
        lblSurtido.setTextSize(estado.oUsuarioActivo.getiLetraD());
        lblSubTotal.setTextSize(estado.oUsuarioActivo.getiLetraD());
        lblDescuento.setTextSize(estado.oUsuarioActivo.getiLetraD());
        lblDesechable.setTextSize(estado.oUsuarioActivo.getiLetraD());
        lblServicio.setTextSize(estado.oUsuarioActivo.getiLetraD());
        lblTotal.setTextSize(estado.oUsuarioActivo.getiLetraD());
    }

    public void mCargarDatos () {
        // The filled-quantity row is hidden on every run, and nothing in this class shows it
        // again.
        trSurtido.setVisibility(View.GONE);
        fCantidad = 0;
        fSubtotal = 0;
        fDescuento = 0;
        fServicio = 0;
        fDesechable = 0;

        // The money rows depend on isConPrecio, which needs at least one line with fPrecio above
        // 0.
        if (isConPrecio(estado.oUsuarioActivo.oCarrito)) {
            etiSubTotal.setVisibility(View.VISIBLE);
            lblSubTotal.setVisibility(View.VISIBLE);
            etiTotal.setVisibility(View.VISIBLE);
            lblTotal.setVisibility(View.VISIBLE);
            // Any exception ends the update and is shown on the screen. The labels keep their
            // earlier text, while the partial sums still decide row visibility below.
            try {
                if (estado.oUsuarioActivo.oCarrito.oPedido != null) {
                    // Tipo de entrega 2: con costo de envío
                    if (estado.oUsuarioActivo.oCarrito.oPedido.iTEn == 2) {
                        // The shipping cost is taken as stored on the order and is not recomputed
                        // here.
                        fServicio = estado.oUsuarioActivo.oCarrito.oPedido.fCostoEnvio;
                    }

                    // Tipo de empaque 2: con costo de desechables
                    if (estado.oUsuarioActivo.oCarrito.oPedido.iTEm == 2) {
                        // Disposables cost: each line's effective quantity is divided by its
                        // content's iDesechable (an iDesechable of 0 or less adds nothing). The
                        // shares are summed, rounded, ceiled and then priced. Example: 5 with
                        // iDesechable 2 gives 2.5 and 1 with iDesechable 3 gives 0.333, so the sum
                        // 2.833 becomes 2.83, ceils to 3, and with fCostoDesechable 10 the cost is
                        // 30.
                        double dDesechablesTotal = 0;
                        double dDesechablesPorProducto=0;
                        ObjContenido oContenido;

                        for (ObjPedidoDetalle oPedidoDetalle: estado.oUsuarioActivo.oCarrito.lstPedidoDetalles) {
                            oContenido = MContenido.getInstance(tlCarritoTotal.getContext()).mConsultar(oPedidoDetalle.iPCo);
                            // Effective quantity is fSurtido when it is positive and differs from
                            // fCantidad, otherwise fCantidad. Example: ordered 3 and filled 2
                            // gives 2; filled 0 gives 3. The same rule repeats in the loop below
                            // and in the unpriced branch.
                            float fSurtido = oPedidoDetalle.fSurtido > 0 && oPedidoDetalle.fSurtido != oPedidoDetalle.fCantidad ?
                                    oPedidoDetalle.fSurtido : oPedidoDetalle.fCantidad;

                            dDesechablesPorProducto = (oContenido.iDesechable > 0) ? fSurtido / oContenido.iDesechable : 0.0;

                            dDesechablesTotal += dDesechablesPorProducto;
                        }

                        // Rounding to two decimals before the ceil keeps float noise from adding a
                        // whole unit: 2.0000001 becomes 2.0 and ceils to 2, not 3.
                        dDesechablesTotal = (dDesechablesTotal > 0) ? (Math.round(dDesechablesTotal * 100.0) / 100.0 ) : 0;

                        fDesechable = (float) Math.ceil(dDesechablesTotal) * estado.oPerfilActivo.oPerfil.fCostoDesechable;
                    }

                    // For each line, the subtotal adds price times effective quantity and the
                    // count adds the quantity. The discount comes from Modelo.mMejorDescuento,
                    // given the line's content, its details and that quantity. Each line repeats
                    // the content and detail lookups.
                    for (ObjPedidoDetalle oPedidoDetalle: estado.oUsuarioActivo.oCarrito.lstPedidoDetalles){
                        float fSurtido = oPedidoDetalle.fSurtido > 0 && oPedidoDetalle.fSurtido != oPedidoDetalle.fCantidad ?
                                oPedidoDetalle.fSurtido : oPedidoDetalle.fCantidad;

                        fSubtotal += oPedidoDetalle.fPrecio * fSurtido;

                        ObjContenidoActivo oContenidoActivo = new ObjContenidoActivo();
                        oContenidoActivo.oContenido = MContenido.getInstance(tlCarritoTotal.getContext()).mConsultar(oPedidoDetalle.iPCo);
                        oContenidoActivo.lstDetalles = MDetalle.getInstance(tlCarritoTotal.getContext()).mConsultarPorContenido(oPedidoDetalle.iPCo);
                        fDescuento += new Modelo(tlCarritoTotal.getContext()).mMejorDescuento(oContenidoActivo, fSurtido);

                        fCantidad += fSurtido;
                    }
                }

                // Example: subtotal 100, discount 10, disposables 30 and service 25 give 145. With
                // no order, every sum stays 0 and every label shows zero.
                float fTotal = fSubtotal - fDescuento + fDesechable + fServicio;

                lblSubTotal.setText(formato.mMoneda(fSubtotal));
                // The discount is wrapped with formato_menos, and disposables and service with
                // formato_mas; subtotal, total and quantity are shown bare.
                lblDescuento.setText(getsFormatoMenos(formato.mMoneda(fDescuento)));
                lblDesechable.setText(getsFormatoMas(formato.mMoneda(fDesechable)));
                lblServicio.setText(getsFormatoMas(formato.mMoneda(fServicio)));
                lblTotal.setText(formato.mMoneda(fTotal));
                lblCantidad.setText(formato.mNumero(fCantidad));
            } catch (Exception oErr) {
                oActivity.mMensajeExcepxion(oErr.getMessage());
            }
        } else {
            if (estado.oUsuarioActivo.oCarrito.oPedido != null) {
                for (ObjPedidoDetalle oPedidoDetalle : estado.oUsuarioActivo.oCarrito.lstPedidoDetalles) {
                    float pedidos = (oPedidoDetalle.fSurtido > 0 && oPedidoDetalle.fSurtido != oPedidoDetalle.fCantidad) ?
                            oPedidoDetalle.fSurtido : oPedidoDetalle.fCantidad;
                    fCantidad += pedidos;
                }
            }
            // Here the quantity goes through String.valueOf, so 3 appears as 3.0, unlike the
            // formato.mNumero text of the priced branch.
            lblCantidad.setText(String.valueOf(fCantidad));

            etiSubTotal.setVisibility(View.GONE);
            etiDescuento.setVisibility(View.GONE);
            etiDesechable.setVisibility(View.GONE);
            etiServicio.setVisibility(View.GONE);
            etiTotal.setVisibility(View.GONE);

            lblSubTotal.setVisibility(View.GONE);
            lblDescuento.setVisibility(View.GONE);
            lblDesechable.setVisibility(View.GONE);
            lblServicio.setVisibility(View.GONE);
            lblTotal.setVisibility(View.GONE);
        }

        // This applies after both branches: the discount and disposables rows show only when
        // positive. In the unpriced branch both sums are 0, so these rows stay hidden.
        etiDescuento.setVisibility(fDescuento > 0 ? View.VISIBLE : View.GONE);
        etiDesechable.setVisibility(fDesechable > 0 ? View.VISIBLE : View.GONE);

        lblDescuento.setVisibility(fDescuento > 0 ? View.VISIBLE : View.GONE);
        lblDesechable.setVisibility(fDesechable > 0 ? View.VISIBLE : View.GONE);

        // The service row needs an order with delivery type 2 and a positive cost; any other case
        // hides it.
        if (estado.oUsuarioActivo.oCarrito.oPedido != null && estado.oUsuarioActivo.oCarrito.oPedido.iTEn == 2) {
            etiServicio.setVisibility(fServicio > 0 ? View.VISIBLE : View.GONE);
            lblServicio.setVisibility(fServicio > 0 ? View.VISIBLE : View.GONE);
        } else {
            etiServicio.setVisibility(View.GONE);
            lblServicio.setVisibility(View.GONE);
        }
    }

    /**
     * Returns false for a null cart or an empty line list.
     */
    private boolean isConPrecio(ObjPedidoActivo oCarrito) {
        if (oCarrito != null) {
            for (ObjPedidoDetalle oPedidoDetalle : oCarrito.lstPedidoDetalles) {
                if (oPedidoDetalle.fPrecio>0) {
                    return true;
                }
            }
        }

        return false;
    }

    public float getfDesechable() {
        return fDesechable;
    }

    public void setVisibility(int iVisibility) {
        tlCarritoTotal.setVisibility(iVisibility);
    }

    /**
     * Recomputes everything from the current cart, exactly as mCargarDatos does.
     */
    public void mActualizar() {
        mCargarDatos();
    }

    /**
     * Passes the formatted amount as the format argument of the formato_menos string resource;
     * getsFormatoMas does the same with formato_mas.
     */
    public String getsFormatoMenos(String sCadena) {
        return tlCarritoTotal.getContext().getResources().getString(R.string.formato_menos, sCadena);
    }

    public String getsFormatoMas(String sCadena) {
        return tlCarritoTotal.getContext().getResources().getString(R.string.formato_mas, sCadena);
    }
}
