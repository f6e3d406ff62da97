/*
 * Dialog where the user picks a payment method for the cart order. Five TextViews act as buttons.
 * A click stores the index of the view in iFormaPago and calls mEnviarPedido. That method needs a
 * delivery type past spinner position 0. It then writes the method into the order from oSesion,
 * dismisses, and either opens FDEnviarPedido for index 0 or runs HiloGuardar. setiServicio must be
 * called before the dialog is created, because addComponentes reads iServicio.
 */
package top.selvizo.ui.dialogo;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;

import top.selvizo.activity.R;
import top.selvizo.data.hilo.HiloGuardar;

/**
 * Pedido. Para seleccionar la forma de pago
 */
public class FDFormaPago extends FDialogo implements View.OnClickListener{
    private Spinner cbxTipoEntrega;
    /**
     * The array index is the payment code, so the order of the five assignments below fixes which
     * view stands for which code.
     */
    private TextView[] txtFormasPago;
    private int iFormaPago;
    private int iServicio;


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState){
        addComponentes(R.layout.d_forma_pago);
        builder.setView(v);
        builder.setTitle(R.string.forma_pago);
        builder.setNegativeButton(R.string.cancelar, null);
        return builder.create();
    }

    @Override
    protected void addComponentes(int id_layout){
        super.addComponentes(id_layout);

        cbxTipoEntrega = v.findViewById(R.id.cbxTipoEntrega);
        txtFormasPago = new TextView[5];
        txtFormasPago[0] = v.findViewById(R.id.txtParaLlevar);
        txtFormasPago[1] = v.findViewById(R.id.txtEfectivo);
        txtFormasPago[2] = v.findViewById(R.id.txtDeposito);
        txtFormasPago[3] = v.findViewById(R.id.txtTransferencia);
        txtFormasPago[4] = v.findViewById(R.id.txtTarjeta);

        // Each option uses the user's text size and starts hidden.
        for(TextView TxtFormasPago : txtFormasPago){
            TxtFormasPago.setOnClickListener(this);
            TxtFormasPago.setTextSize(oUsuarioActivo.getiLetraT());
            TxtFormasPago.setVisibility(View.GONE);
        }
        if(getContext() != null){
            ArrayAdapter<CharSequence> oAdapter = ArrayAdapter.createFromResource(getContext(), R.array.a_tipo_entrega, android.R.layout.simple_spinner_item);
            oAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            cbxTipoEntrega.setAdapter(oAdapter);
            // With iServicio 0 the spinner is forced to position 1 and locked, so the position
            // check in mEnviarPedido always passes. This happens only when a context exists.
            if(iServicio == 0){
                cbxTipoEntrega.setSelection(1);
                cbxTipoEntrega.setEnabled(false);
            }
        }
    }

    /**
     * Evento click
     * @param v La vista
     */
    @Override
    public void onClick(View v){
        // Matches the clicked view by identity against the array. Clicks on any other view do
        // nothing.
        if(v == txtFormasPago[0]){
            iFormaPago = 0;
            mEnviarPedido();
        }else if(v == txtFormasPago[1]){
            iFormaPago = 1;
            mEnviarPedido();
        }else if(v == txtFormasPago[2]){
            iFormaPago = 2;
            mEnviarPedido();
        }else if(v == txtFormasPago[3]){
            iFormaPago = 3;
            mEnviarPedido();
        }else if(v == txtFormasPago[4]){
            iFormaPago = 4;
            mEnviarPedido();
        }
    }

    public void setiServicio(int iServicio){
        this.iServicio = iServicio;
    }

    public int getiFormaPago(){
        return iFormaPago;
    }

    private void mEnviarPedido(){
        // Position 0 counts as "no delivery chosen", and the user gets a message instead.
        if(cbxTipoEntrega.getSelectedItemPosition() > 0){
            int iEntrega = cbxTipoEntrega.getSelectedItemPosition();
            oSesion.getoPedidoCarrito().iTFP = getiFormaPago();
            // Dismissed before the follow-up dialog or save starts. The code stored in iTFP stays
            // on the session's order.
            dismiss();
            // Index 0 opens FDEnviarPedido. Every other index, and index 0 with no activity, saves
            // through HiloGuardar.
            if(getiFormaPago() == 0 && getActivity() != null){
                FDEnviarPedido oFDEnviarPedido = new FDEnviarPedido();
                oFDEnviarPedido.show(getActivity().getSupportFragmentManager(), getResources().getString(R.string.pedir_por_whattsapp));
            }else{
                new HiloGuardar().execute();
            }
        }else{
            oSesion.getoActivity().mMensaje("Seleccione una opción Entregar en");
        }
    }
}
