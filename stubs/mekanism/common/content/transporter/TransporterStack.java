// Stand-in for Mekanism: an item stack travelling in a logistical transporter.
package mekanism.common.content.transporter;

public class TransporterStack {
}
