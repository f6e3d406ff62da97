package top.selvizo.ui._06_carrito;

import android.app.Activity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjUsuario;
import top.selvizo.data.source.basedatos.MUsuario;
import top.selvizo.ui.ObjConstante;

/**
 * Customer part of the cart screen: payment, delivery and packaging combos, the pay-with amount,
 * the note and the address. It reads the active user and profile from ECarrito and gives its views
 * to the activity.
 */
public class PCarritoCliente
{
    //botones
    private ImageView btnCliente;
    //combos
    private Spinner cbxFormaPago;
    private Spinner cbxTipoEntrega;
    private Spinner cbxTipoEmpaquetado;
    //casillas
    private CheckBox chxPagoCon;
    //edit text
    private EditText txtPagoCon;
    private EditText txtNota;
    //etiquetas
    private TextView etiCliente;
    private TextView etiFormaPago;
    private TextView etiPagoCon;
    private TextView etiTipoEntrega;
    private TextView etiEmpaquetado;
    private TextView etiDireccion;
    private TextView etiNota;
    //labels
    private TextView lblCliente;
    private TextView lblDireccion;
    private TextView lblCostoExtra;
    private TextView lblCostoEnvio;
    //paneles
    private TableRow trCliente;
    private TableRow trPagoCon;
    private TableRow trEmpaquetado;
    private TableRow trDireccion;
    //tablas
    private final TableLayout tlCarritoCliente;
    //variables y constantes
    private final ECarrito estado;

    //establecer referencia a la vista
    public PCarritoCliente(Activity activity, ECarrito estado) {
        this.tlCarritoCliente = activity.findViewById(R.id.tlCarritoCliente);
        this.estado = estado;

        // Order matters. addComponenetes finds the views and fills the combos, so mCargarDatos can
        // then set selections on adapters that are already loaded.
        addComponenetes();
        mTamanoLetra();
        mCargarDatos();
    }


    //Integra los componentes de la vista en el codigo
    private void addComponenetes()
    {
        //paneles
        this.trCliente = tlCarritoCliente.findViewById(R.id.trCliente);
        this.trPagoCon = tlCarritoCliente.findViewById(R.id.trPagoCon);
        this.trEmpaquetado = tlCarritoCliente.findViewById(R.id.trEmpaquetado);
        this.trDireccion = tlCarritoCliente.findViewById(R.id.trDireccion);
        //etiquetas
        this.etiCliente = tlCarritoCliente.findViewById(R.id.etiCliente);
        this.etiFormaPago = tlCarritoCliente.findViewById(R.id.etiFormaPago);
        this.etiPagoCon = tlCarritoCliente.findViewById(R.id.etiPagoCon);
        this.etiTipoEntrega = tlCarritoCliente.findViewById(R.id.etiTipoEntrega);
        this.etiEmpaquetado = tlCarritoCliente.findViewById(R.id.etiEmpaquetado);
        this.etiDireccion = tlCarritoCliente.findViewById(R.id.etiDireccion);
        this.etiNota = tlCarritoCliente.findViewById(R.id.etiNota);
        //labels
        this.lblCliente = tlCarritoCliente.findViewById(R.id.lblCliente);
        //combos
        this.cbxFormaPago = tlCarritoCliente.findViewById(R.id.cbxFormaPago);
        //cajas de texto
        this.txtPagoCon = tlCarritoCliente.findViewById(R.id.txtPagoCon);
        this.txtNota = tlCarritoCliente.findViewById(R.id.txtNota);
        //casillas
        this.chxPagoCon = tlCarritoCliente.findViewById(R.id.chxPagoCon);
        //combo
        this.cbxTipoEntrega = tlCarritoCliente.findViewById(R.id.cbxTipoEntrega);
        this.cbxTipoEmpaquetado = tlCarritoCliente.findViewById(R.id.cbxTipoEmpaquetado);
        //labels
        this.lblDireccion = tlCarritoCliente.findViewById(R.id.lblDireccion);
        this.lblCostoExtra = tlCarritoCliente.findViewById(R.id.lblCostoExtra);
        this.lblCostoEnvio = tlCarritoCliente.findViewById(R.id.lblCostoEnvio);
        //botones
        this.btnCliente = tlCarritoCliente.findViewById(R.id.btnCliente);

        //llenar textbox informativos
        lblCostoExtra.setText(( estado.oPerfilActivo.oPerfil.fCostoDesechable > 0 ? "$"+ estado.oPerfilActivo.oPerfil.fCostoDesechable: ""));
        // A cost shows as "$" plus its value only when above zero, so 12.5 gives "$12.5".
        // Otherwise the text is empty.
        lblCostoEnvio.setText(( estado.oPerfilActivo.oPerfil.fCostoServicio > 0 ? "$"+ estado.oPerfilActivo.oPerfil.fCostoServicio: ""));

        mCargarCombos();
    }

    private void mCargarCombos()
    {
        //llenar combo de formas de pago
        int iFormasPago = (estado.oPerfilActivo.lstFormasPagos.size()+1);
        // One extra slot holds the placeholder at position 0, so spinner position i+1 matches list
        // index i. With 3 payment forms the array has 4 entries, and an empty list leaves only the
        // placeholder.
        String[] ssOpciones = new String[iFormasPago];
        ssOpciones[0] = ObjConstante.ELEGIR;
        for (int iIndice = 0; iIndice < estado.oPerfilActivo.lstFormasPagos.size(); iIndice++) {
            ssOpciones[iIndice+1] = estado.oPerfilActivo.lstFormasPagos.get(iIndice).sNombre;
        }
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(cbxFormaPago.getContext(), android.R.layout.simple_spinner_item, ssOpciones);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        cbxFormaPago.setAdapter(spinnerAdapter);
        // With exactly one payment form it is preselected and the combo is locked, as there is
        // nothing to choose.
        if(iFormasPago == 2){
            cbxFormaPago.setSelection(1);
            cbxFormaPago.setEnabled(false);
        }

        //llenar combo de tipo de entrega
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(tlCarritoCliente.getContext(), R.array.a_tipo_entrega, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        cbxTipoEntrega.setAdapter(adapter);

        //llenar combo de tipo de empaquetado
        ArrayAdapter<CharSequence> adapterEmpaquetado = ArrayAdapter.createFromResource(cbxTipoEmpaquetado.getContext(), R.array.a_tipo_empaquetado, android.R.layout.simple_spinner_item);
        adapterEmpaquetado.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        cbxTipoEmpaquetado.setAdapter(adapterEmpaquetado);

        //una vez cargados los 3 comboBox activamos el servicio principal contratado
        switch (estado.oPerfilActivo.oPerfil.iServicio)
        {
            // This must run after the adapters are set. Service 0 fixes delivery at position 1.
            // Service 2 fixes delivery and packaging at position 2. Any other value leaves both
            // free.
            case 0:
                cbxTipoEntrega.setSelection(1);
                cbxTipoEntrega.setEnabled(false);
                break;
            case 2:
                cbxTipoEntrega.setSelection(2);
                cbxTipoEmpaquetado.setSelection(2);
                cbxTipoEntrega.setEnabled(false);
                cbxTipoEmpaquetado.setEnabled(false);
                break;
        }
    }

    //Colocar las letras del view de acuerdo al tamano preferido por el usuario
    private void mTamanoLetra()
    {
        etiCliente.setTextSize(estado.oUsuarioActivo.getiLetraD());
        etiFormaPago.setTextSize(estado.oUsuarioActivo.getiLetraD());
        etiPagoCon.setTextSize(estado.oUsuarioActivo.getiLetraD());
        etiTipoEntrega.setTextSize(estado.oUsuarioActivo.getiLetraD());
        etiEmpaquetado.setTextSize(estado.oUsuarioActivo.getiLetraD());
        etiDireccion.setTextSize(estado.oUsuarioActivo.getiLetraD());
        etiNota.setTextSize(estado.oUsuarioActivo.getiLetraD());
        lblCliente.setTextSize(estado.oUsuarioActivo.getiLetraD());
        lblDireccion.setTextSize(estado.oUsuarioActivo.getiLetraD());
        lblCostoExtra.setTextSize(estado.oUsuarioActivo.getiLetraD());
    }

    /**
     * Fills the panel from the active user's cart order. The address is always the active user's,
     * even when the owner views a customer's order. Order values of 0 are not applied, so the
     * default or locked selections from mCargarCombos stay. Payment 1 shows the pay-with row,
     * delivery 2 the address row, and packaging 2 the disposable cost. Each cost label also needs
     * its profile cost above zero.
     */
    private void mCargarDatos()
    {
        String sNombreCompleto = estado.oUsuarioActivo.oUsuario.sNombre + " " + estado.oUsuarioActivo.oUsuario.sApellido;

        // For the owner, the row shows the order's customer, looked up by iUsu in the local
        // database, or the unknown-user text if absent. With no order the label keeps its previous
        // text. Other users see their own name with the row hidden.
        if(estado.oUsuarioActivo.isDueno()) {

            if (this.estado.oUsuarioActivo.oCarrito.oPedido != null) {

                //obtener datos del cliente
                ObjUsuario oUsuario = MUsuario.getInstance(tlCarritoCliente.getContext()).mConsultar(this.estado.oUsuarioActivo.oCarrito.oPedido.iUsu);

                //verificar si existe el usuario en la bd
                String sNombre = ( oUsuario == null ? tlCarritoCliente.getContext().getString(R.string.desconocido) : oUsuario.sNombre + " " + oUsuario.sApellido);

                //llenar label de nombre de usuario
                lblCliente.setText(sNombre);

            }

            trCliente.setVisibility(View.VISIBLE);
        }
        else {
            lblCliente.setText(sNombreCompleto);
            trCliente.setVisibility(View.GONE);
        }

        //llenar direccion del usuario
        lblDireccion.setText(estado.oUsuarioActivo.oUsuario.sDireccion);

        //llenar combo y textbox si es carrito
        if(estado.oUsuarioActivo.oCarrito.oPedido != null)
        {
            //llenar combo si se ha seleccionado (iTFP es el código en a_forma_pago; el combo lista por nombre)
            if(estado.oUsuarioActivo.oCarrito.oPedido.iTFP > 0)
                cbxFormaPago.setSelection(((ArrayAdapter<String>) cbxFormaPago.getAdapter()).getPosition(
                        tlCarritoCliente.getResources().getStringArray(R.array.a_forma_pago)[estado.oUsuarioActivo.oCarrito.oPedido.iTFP]));

            //llenar combo si se ha seleccionado
            if(estado.oUsuarioActivo.oCarrito.oPedido.iTEn > 0)
                cbxTipoEntrega.setSelection(estado.oUsuarioActivo.oCarrito.oPedido.iTEn);

            //llenar combo si se ha seleccionado
            if(estado.oUsuarioActivo.oCarrito.oPedido.iTEm > 0)
                cbxTipoEmpaquetado.setSelection(estado.oUsuarioActivo.oCarrito.oPedido.iTEm);

            //mostrar agregar paga con
            trPagoCon.setVisibility(estado.oUsuarioActivo.oCarrito.oPedido.iTFP == 1 ? View.VISIBLE : View.GONE);

            //mostrar panel de direccion
            trDireccion.setVisibility(estado.oUsuarioActivo.oCarrito.oPedido.iTEn == 2 ? View.VISIBLE : View.GONE);
            //mostrar costo de desechable
            lblCostoExtra.setVisibility(estado.oUsuarioActivo.oCarrito.oPedido.iTEm == 2 && estado.oPerfilActivo.oPerfil.fCostoDesechable > 0 ? View.VISIBLE : View.GONE);
            //mostrar costo de servicio
            lblCostoEnvio.setVisibility(estado.oUsuarioActivo.oCarrito.oPedido.iTEn == 2 && estado.oPerfilActivo.oPerfil.fCostoServicio > 0 ? View.VISIBLE : View.GONE);

            txtNota.setText(estado.oUsuarioActivo.oCarrito.oPedido.sNota);
        }
    }



    //Devuelve el combobox de formas de pago
    public Spinner getCbxFormaPago() {
        return this.cbxFormaPago;
    }

    //Devuelve el combobox de tipos de entrega
    public Spinner getCbxTipoEntrega() {
        return this.cbxTipoEntrega;
    }

    public Spinner getCbxTipoEmpaquetado(){
        return this.cbxTipoEmpaquetado;
    }

    public CheckBox getChxPagoCon() {
        return this.chxPagoCon;
    }

    public EditText getTxtPagoCon() {
        return this.txtPagoCon;
    }

    public EditText getTxtNota() {
        return this.txtNota;
    }

    public ImageView getBtnCliente() {
        return this.btnCliente;
    }


    //Devuelve el monto con el cual pagara el cliente
    public float getPagoCon()
    {
        // An empty field counts as 0.00.
        return (this.txtPagoCon.getText().toString().isEmpty() ? 0.00f : Float.parseFloat(this.txtPagoCon.getText().toString()));
    }

    //Devuelve la nota del pedido.
    public String getNota()
    {
        return this.txtNota.getText().toString();
    }

    //Definir si se deja editar el monto con el cual el cliente paga
    public void mEditablePagoCon(boolean bEditable)
    {
        this.txtPagoCon.setEnabled(bEditable);
    }


    //Establecer si el panel es visible o no.
    public void setVisibility(int iVisibility)
    {
        // Hides or shows the whole table, not a single row.
        tlCarritoCliente.setVisibility(iVisibility);
    }

    //Mostrar u ocultar panel de direccion
    public void mMostrarDireccion(boolean bVisible)
    {
        this.trDireccion.setVisibility(bVisible ? View.VISIBLE : View.GONE);
    }

    //Mostrar u ocultar panel de empaquetado
    public void mMostrarEmpaque(boolean bVisible)
    {
        this.trEmpaquetado.setVisibility(bVisible ? View.VISIBLE : View.GONE);
    }

    //Mostrar u ocultar costo extra
    public void mMostrarCostoExtra(boolean bVisible)
    {
        this.lblCostoExtra.setVisibility( bVisible ? View.VISIBLE : View.GONE);
    }

    //Actualizar panel
    public void mActualizar()
    {
        // Only the data is reloaded. Adapters, locks and text sizes set during construction stay
        // as they are.
        mCargarDatos();
    }
}
