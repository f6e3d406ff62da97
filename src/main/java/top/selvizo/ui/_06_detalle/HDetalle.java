/*
 * A list row holder that picks a layout binder from the record's iTDD code and applies it to this
 * row's view. Codes 1 through 19 each map to their own HDC binder, and any other value falls back
 * to HDC00_Normal. Any exception raised while binding is caught and passed to the inherited
 * mMensajeExcepcion, so one bad record does not break the whole list.
 */
package top.selvizo.ui._06_detalle;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import top.selvizo.data.modelo.sql.ObjDetalle;
import top.selvizo.ui.HItem;

public class HDetalle extends HItem {
    /**
     * Holds the record from the most recent bindTitular call.
     */
    private ObjDetalle oObjeto;

    /**
     * The inflater, the parent and the layout resource are handed straight to HItem, which builds
     * itemView.
     */
    public HDetalle(LayoutInflater inflater, ViewGroup parent, int iResource) {
        super(inflater, parent, iResource);
    }

    /**
     * Binding happens entirely through a new binder object created on each call. The binder is not
     * kept by this holder. It stays reachable only through the listeners it registers on the
     * views, as HDC19_Html does with its image.
     */
    public void bindTitular(ObjDetalle oObjeto) {
        try {
            this.oObjeto = oObjeto;

            // The switch is keyed only on iTDD. For example, 19 selects HDC19_Html, while 0, a
            // negative value or 20 all reach the default branch. A null record throws here and
            // ends up in the catch block.
            switch (this.oObjeto.iTDD) {
                //--< Articulo >-----------------------------------------------------------------------------------
                case 1:
                    // Each case builds its binder on the same itemView. The layout resource passed
                    // to the constructor must therefore contain the views that this binder looks
                    // up.
                    new HDC01_Articulo(itemView).mConfiguracion(this.oObjeto);
                    break;
                //--< Cancionero >---------------------------------------------------------------------------------
                case 2:
                    new HDC02_Cancionero(itemView).mConfiguracion(this.oObjeto);
                    break;
                //--< Contacto >-----------------------------------------------------------------------------------
                case 3:
                    new HDC03_Contacto(itemView).mConfiguracion(this.oObjeto);
                    break;
                //--< Descarga >-----------------------------------------------------------------------------------
                case 4:
                    new HDC04_Descarga(itemView).mConfiguracion(this.oObjeto);
                    break;
                //--< Dialogo >------------------------------------------------------------------------------------
                case 5:
                    new HDC05_Dialogo(itemView).mConfiguracion(this.oObjeto);
                    break;
                //--< Formulario >---------------------------------------------------------------------------------
                case 6:
                    new HDC06_Formulario(itemView).mConfiguracion(this.oObjeto);
                    break;
                //--< Horario >-----------------------------------------------------------------------------------
                case 7:
                    new HDC07_Horario(itemView).mConfiguracion(this.oObjeto);
                    break;
                //--< Link >---------------------------------------------------------------------------------------
                case 8:
                    new HDC08_Link(itemView).mConfiguracion(this.oObjeto);
                    break;
                //--< Lista >--------------------------------------------------------------------------------------
                case 9:
                    // This is the only case that also passes the row's adapter position. It reads
                    // the position at bind time.
                    new HDC09_Lista(itemView).mConfiguracion(oObjeto, getAbsoluteAdapterPosition());
                    break;
                //--< Listado >------------------------------------------------------------------------------------
                case 10:
                    new HDC10_Listado(itemView).mConfiguracion(this.oObjeto);
                    break;
                //--< Menu >---------------------------------------------------------------------------------------
                case 11:
                    new HDC11_Menu(itemView).mConfiguracion(this.oObjeto);
                    break;
                //--< Receta >-------------------------------------------------------------------------------------
                case 12:
                    new HDC12_Receta(itemView).mConfiguracion(this.oObjeto);
                    break;
                //--< Tabla >--------------------------------------------------------------------------------------
                case 13:
                    new HDC13_Tabla(itemView).mConfiguracion(this.oObjeto);
                    break;
                //--< Tienda >-------------------------------------------------------------------------------------
                case 14:
                    new HDC14_Tienda(itemView).mConfiguracion(this.oObjeto);
                    break;
                //--< Titulo >-------------------------------------------------------------------------------------
                case 15:
                    new HDC15_Titulo(itemView).mConfiguracion(this.oObjeto);
                    break;
                //--< Tarea >--------------------------------------------------------------------------------------
                case 16:
                    new HDC16_Tarea(itemView).mConfiguracion(this.oObjeto);
                    break;
                //--< Postal >-------------------------------------------------------------------------------------
                case 17:
                    new HDC17_Postal(itemView).mConfiguracion(this.oObjeto);
                    break;
                //--< Catalogo >-------------------------------------------------------------------------------------
                case 18:
                    new HDC18_Catalago(itemView).mConfiguracion(this.oObjeto);
                    break;
                //--< Html >-------------------------------------------------------------------------------------
                case 19:
                    // HDC19_Html fills the web view from the comment or the link and wires the
                    // image tap to a dialog.
                    new HDC19_Html(itemView).mConfiguracion(this.oObjeto);
                    break;
                //--< Normal >-------------------------------------------------------------------------------------
                default:
                    // Unknown or unset codes get the plain layout instead of failing.
                    new HDC00_Normal(itemView).mConfiguracion(this.oObjeto);
                    break;
            }

        } catch (Exception e) {
            // Only the exception's message is reported, and the row is left as far as the binder
            // got before the failure.
            mMensajeExcepcion(e.getMessage());
        }
    }


}
