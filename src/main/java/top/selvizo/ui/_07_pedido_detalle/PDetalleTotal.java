/*
 * Computes and shows the money and quantity totals of the order held in the EPedidoDetalle state,
 * inside the totals table of an order detail screen. The constructor finds the label and value
 * views inside that table and applies the user's font size. Each mCargarDatos or mActualizar call
 * then rebuilds the sums from the order's detail lines and sets which rows are visible. If any
 * line has a positive price, it shows subtotal, service, disposable cost and total. Otherwise it
 * shows only the item count, and discount and disposable rows appear only when their amount is
 * above zero.
 */
package top.selvizo.ui._07_pedido_detalle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjPedidoDetalle;
import top.selvizo.ui.objeto.Formato;
import top.selvizo.ui.objeto.ObjPedidoActivo;

@SuppressLint("SetTextI18n")
public class PDetalleTotal {
    private final Formato formato;
    private final TableLayout tlPedidoDetalleTotal;
    /**
     * mCargarDatos zeroes the quantity, subtotal, discount, service and disposable sums before
     * adding, so repeated loads never accumulate onto earlier ones.
     */
    private float fCantidad = 0;
    private float fSubtotal = 0;
    private float fDescuento = 0;
    private float fSurtido = 0;
    private float fServicio = 0;
    private float fDesechable = 0;
    /**
     * Shared screen state that supplies the active order (oPedidoActivo) and the active user,
     * whose getiLetraD() sets the font size.
     */
    private final EPedidoDetalle estado;

    private TableRow trSurtido;
    private TextView etiSubTotal, etiDescuento, etiDesechable, etiServicio, etiTotal, etiCantidad, etiSurtido;
    private TextView lblSubTotal, lblDescuento, lblDesechable, lblServicio, lblTotal, lblCantidad, lblSurtido;

    /**
     * addComponenetes must run before mTamLetra, because mTamLetra dereferences the views it
     * assigns.
     */
    public PDetalleTotal(Activity activity, EPedidoDetalle estado) {
        this.estado = estado;
        formato = Formato.getInstance();
        // Every later lookup is scoped to this table, so the row and label ids must exist inside
        // it.
        tlPedidoDetalleTotal = activity.findViewById(R.id.tlPedidoDetalleTotal);
        addComponenetes();
        mTamLetra();
    }

    @SuppressLint({"CutPasteId", "NewApi"})
    private void addComponenetes() {
        trSurtido = tlPedidoDetalleTotal.findViewById(R.id.trSurtido);

        etiSubTotal = tlPedidoDetalleTotal.findViewById(R.id.etiSubTotal);
        etiDescuento = tlPedidoDetalleTotal.findViewById(R.id.etiDescuento);
        etiDesechable = tlPedidoDetalleTotal.findViewById(R.id.etiDesechable);
        etiServicio = tlPedidoDetalleTotal.findViewById(R.id.etiServicio);
        etiTotal = tlPedidoDetalleTotal.findViewById(R.id.etiTotal);
        etiCantidad = tlPedidoDetalleTotal.findViewById(R.id.etiCantidad);
        etiSurtido = tlPedidoDetalleTotal.findViewById(R.id.etiSurtido);

        lblSubTotal = tlPedidoDetalleTotal.findViewById(R.id.lblSubTotal);
        lblDescuento = tlPedidoDetalleTotal.findViewById(R.id.lblDescuento);
        lblDesechable = tlPedidoDetalleTotal.findViewById(R.id.lblDesechable);
        lblServicio = tlPedidoDetalleTotal.findViewById(R.id.lblServicio);
        lblTotal = tlPedidoDetalleTotal.findViewById(R.id.lblTotal);
        lblCantidad = tlPedidoDetalleTotal.findViewById(R.id.lblCantidad);
        lblSurtido = tlPedidoDetalleTotal.findViewById(R.id.lblSurtido);

        // setTooltipText exists only from API 26 (O), so older devices simply get no tooltip on
        // these two amounts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            lblDesechable.setTooltipText(lblDesechable.getContext().getString(R.string.costo_variable_desechable));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            lblServicio.setTooltipText(lblServicio.getContext().getString(R.string.costo_variable_servicio));
    }

    private void mTamLetra() {
        // All fourteen views get the same size; TextView.setTextSize(float) treats the value as
        // scaled pixels (sp).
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

    public void mCargarDatos() {
        // The filled-quantity row is hidden on every load; nothing in this class shows it again.
        trSurtido.setVisibility(View.GONE);
        fCantidad = 0;
        fSubtotal = 0;
        fDescuento = 0;
        fServicio = 0;
        fDesechable = 0;
        // Chooses the priced or the count-only layout. For example, lines priced 10×2 and 5×1
        // (discount 3) with shipping 20 and disposable 0 give subtotal 25 and total 25−3+20+0 =
        // 42, and the disposable row is hidden.
        if(isConPrecio(estado.oPedidoActivo)) {
            etiSubTotal.setVisibility(View.VISIBLE);
            etiServicio.setVisibility(View.VISIBLE);
            etiTotal.setVisibility(View.VISIBLE);
            lblSubTotal.setVisibility(View.VISIBLE);
            lblServicio.setVisibility(View.VISIBLE);
            lblTotal.setVisibility(View.VISIBLE);
            // An exception while summing or formatting stops the label updates at that point, but
            // the discount and disposable visibility steps after the if still run.
            try {
                // With no order header, all sums stay zero, so every amount is displayed as zero.
                if (estado.oPedidoActivo.oPedido != null) {
                    fServicio = estado.oPedidoActivo.oPedido.fCostoEnvio;
                    fDesechable = estado.oPedidoActivo.oPedido.fCostoDesechable;

                    for (ObjPedidoDetalle item : estado.oPedidoActivo.lstPedidoDetalles) {
                        // The subtotal is price times quantity per line, while fDescuento is added
                        // as an amount per line rather than as a rate.
                        fSubtotal += ((item.fPrecio * item.fCantidad));
                        fDescuento += item.fDescuento;
                        fCantidad += item.fCantidad;
                    }
                }

                float fTotal = fSubtotal - fDescuento + fServicio + fDesechable;
                lblSubTotal.setText(formato.mMoneda(fSubtotal));
                lblDescuento.setText(getsFormatoMenos(formato.mMoneda(fDescuento)));
                lblServicio.setText(getsFormatoMas(formato.mMoneda(fServicio)));
                lblDesechable.setText(getsFormatoMas(formato.mMoneda(fDesechable)));
                lblTotal.setText(formato.mMoneda(fTotal));


                // The count is formatted with mNumero here, unlike the count-only branch, which
                // uses String.valueOf (3 items show as "3.0").
                lblCantidad.setText(formato.mNumero(fCantidad));
            } catch (Exception e) {
            }
        }else {
            // Only quantities are summed. fDescuento and fDesechable stay at zero, so the checks
            // at the end also hide those rows.
            if (estado.oPedidoActivo.oPedido != null) {
                for (ObjPedidoDetalle item : estado.oPedidoActivo.lstPedidoDetalles) {
                    fCantidad += item.fCantidad;
                }
            }
            lblCantidad.setText(String.valueOf(fCantidad));
            etiSubTotal.setVisibility(View.GONE);
            etiDescuento.setVisibility(View.GONE);
            etiServicio.setVisibility(View.GONE);
            etiDesechable.setVisibility(View.GONE);
            etiTotal.setVisibility(View.GONE);
            lblSubTotal.setVisibility(View.GONE);
            lblDescuento.setVisibility(View.GONE);
            lblServicio.setVisibility(View.GONE);
            lblTotal.setVisibility(View.GONE);
        }

        // These checks run for both branches and override any earlier visibility of the discount
        // and disposable rows.
        etiDescuento.setVisibility(fDescuento > 0 ? View.VISIBLE : View.GONE);
        etiDesechable.setVisibility(fDesechable > 0 ? View.VISIBLE : View.GONE);
        lblDescuento.setVisibility(fDescuento > 0 ? View.VISIBLE : View.GONE);
        lblDesechable.setVisibility(fDesechable > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns true as soon as one line has a positive price; a null active order or an empty line
     * list gives false.
     */
    private boolean isConPrecio(ObjPedidoActivo oPedidoActivo) {
        if(oPedidoActivo!=null) {
            for (ObjPedidoDetalle item : oPedidoActivo.lstPedidoDetalles)
                if (item.fPrecio > 0)
                    return true;
        }
        return false;
    }

    /**
     * Shows or hides the whole totals table, not individual rows.
     */
    public void setVisibility(int iVisibilidad) {
        tlPedidoDetalleTotal.setVisibility(iVisibilidad);
    }

    public void mActualizar() {
        mCargarDatos();
    }

    /**
     * Inserts the already formatted amount into the formato_menos string resource as its format
     * argument; getsFormatoMas does the same with formato_mas.
     */
    public String getsFormatoMenos(String sValor) {
        return tlPedidoDetalleTotal.getContext().getResources().getString(R.string.formato_menos, sValor);
    }

    public String getsFormatoMas(String sValor) {
        return tlPedidoDetalleTotal.getContext().getResources().getString(R.string.formato_mas, sValor);
    }

}
